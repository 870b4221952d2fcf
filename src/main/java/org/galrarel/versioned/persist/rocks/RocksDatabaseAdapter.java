/*
 * Keeps the store's records as key/value pairs in a RocksDB database, with string keys encoded as
 * UTF-8 bytes and every RocksDBException rethrown as IllegalStateException. Insert and
 * compare-and-swap each read and then write, and both are synchronized on this adapter, so on the
 * same instance one cannot run between the other's read and write. Fetch and delete take no lock.
 */
package org.galrarel.versioned.persist.rocks;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.Arrays;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** The store's records in a RocksDB database; compare-and-swap is safe within this process. */
public class RocksDatabaseAdapter extends NonTransactionalDatabaseAdapter {
  private final RocksDB db;

  public RocksDatabaseAdapter(String repositoryId, RocksDB db) {
    super(repositoryId);
    this.db = db;
  }

  @Override
  protected byte[] fetch(String key) {
    try {
      return db.get(key.getBytes(UTF_8));
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  protected synchronized void insert(String key, byte[] value) {
    // A key that already holds a value is refused rather than overwritten; the check and the put
    // run under the same lock as compareAndSwap.
    if (fetch(key) != null) {
      throw new IllegalStateException("Record '" + key + "' exists already");
    }
    put(key, value);
  }

  @Override
  protected void delete(String key) {
    try {
      db.delete(key.getBytes(UTF_8));
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  protected synchronized boolean compareAndSwap(String key, byte[] expected, byte[] update) {
    // Arrays.equals treats two nulls as equal, so an expected null matches only an absent key. A
    // mismatch returns false without writing anything.
    if (!Arrays.equals(fetch(key), expected)) {
      return false;
    }
    put(key, update);
    return true;
  }

  private void put(String key, byte[] value) {
    try {
      db.put(key.getBytes(UTF_8), value);
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }
}
