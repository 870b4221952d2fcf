/*
 * Supplies the four storage primitives of the non-transactional adapter on a concurrent map in
 * memory. Each primitive maps onto one atomic map call, so concurrent commits within this process
 * race only on the pointer swap.
 */
package org.galrarel.versioned.persist.inmem;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;

/** The store's records in a map of this process; gone when it exits. */
public class InmemoryDatabaseAdapter extends NonTransactionalDatabaseAdapter {
  /**
   * Values are the arrays as passed to insert or compareAndSwap; they are not copied here.
   */
  private final Map<String, byte[]> records = new ConcurrentHashMap<>();

  public InmemoryDatabaseAdapter(String repositoryId) {
    super(repositoryId);
  }

  @Override
  protected byte[] fetch(String key) {
    return records.get(key);
  }

  @Override
  protected void insert(String key, byte[] value) {
    // putIfAbsent is atomic, so of two inserts on one key exactly one succeeds and the other
    // throws.
    if (records.putIfAbsent(key, value) != null) {
      throw new IllegalStateException("Record '" + key + "' exists already");
    }
  }

  @Override
  protected void delete(String key) {
    records.remove(key);
  }

  @Override
  protected boolean compareAndSwap(String key, byte[] expected, byte[] update) {
    if (expected == null) {
      // Succeeds only if no record exists, atomically.
      return records.putIfAbsent(key, update) == null;
    }
    // A one-element array, because the lambda cannot assign a local variable.
    boolean[] swapped = {false};
    // computeIfPresent runs atomically for the key; when the key is missing the lambda never runs
    // and the result stays false.
    records.computeIfPresent(key, (k, current) -> {
      // Compares contents, not array identity, since the expected bytes come from a separate
      // fetch.
      swapped[0] = Arrays.equals(current, expected);
      return swapped[0] ? update : current;
    });
    return swapped[0];
  }
}
