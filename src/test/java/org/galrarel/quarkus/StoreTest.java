/*
 * Starts the program once in this JVM on the in-memory store and drives the container's
 * VersionStore directly on branch main. The tests check commit contents, conflicts from stale
 * expected heads or states, parallel commits, refused commits that must change nothing, and
 * compaction of global state. The application and store are static state shared by every test, and
 * test order is not fixed. Each test therefore uses its own content ids and measures counts
 * relative to what is already on main.
 */
package org.galrarel.quarkus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.persist.adapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.ContentId;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.KeyWithBytes;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Commits through the container's version store on the in-memory store, in one process. */
class StoreTest {

  /**
   * Every commit the helpers make goes to this branch.
   */
  private static final BranchName MAIN = BranchName.of("main");

  /**
   * Started once before all tests and stopped once after them, since Programs.start sets system
   * properties and starts the application in this JVM.
   */
  private static Application application;
  private static VersionStore store;

  @BeforeAll
  static void start() {
    application = Programs.start(Map.of());
    store = Arc.container().instance(VersionStore.class).get();
  }

  @AfterAll
  static void stop() {
    application.stop();
  }

  static ByteString bytes(String text) {
    return ByteString.copyFromUtf8(text);
  }

  /**
   * Puts key ("table", key) with the given content id, type byte 1 and value "<key>-value". Equal
   * arguments give equal entries, which commitsShowInInfo relies on when it compares the stored
   * puts.
   */
  static KeyWithBytes put(String key, String contentId) {
    return KeyWithBytes.of(Key.of("table", key), ContentId.of(contentId), (byte) 1, bytes(key + "-value"));
  }

  /**
   * Forwards to store.commit on main with metadata "meta" and an empty list after the unchanged
   * keys.
   */
  static Hash commit(Optional<Hash> expectedHead, List<KeyWithBytes> puts, Map<ContentId, ByteString> global,
      Map<ContentId, Optional<ByteString>> expectedStates, List<Key> unchanged, Callable<Void> validator)
      throws Exception {
    return store.commit(MAIN, expectedHead, bytes("meta"), puts, global, expectedStates, unchanged, List.of(),
        validator);
  }

  /**
   * Short form with no expected head, no expected global states, no unchanged keys and no
   * validator, so the commit goes onto whatever head main has.
   */
  static Hash commit(List<KeyWithBytes> puts, Map<ContentId, ByteString> global) throws Exception {
    return commit(Optional.empty(), puts, global, Map.of(), List.of(), null);
  }

  @Test
  void commitsShowInInfo() throws Exception {
    DatabaseAdapter adapter = Arc.container().instance(DatabaseAdapter.class).get();
    // Counts the commits already on main, since other tests may have run first.
    long before = adapter.commitLog(store.getHead(MAIN)).count();
    ContentId id = ContentId.of("info-table");
    // An expected state of Optional.empty requires the content id to have no global state yet; the
    // second commit expects "g1", the value the first one set.
    Hash first = commit(Optional.empty(), List.of(put("info", "info-table")), Map.of(id, bytes("g1")),
        Map.of(id, Optional.empty()), List.of(), null);
    Hash second = commit(Optional.of(first), List.of(put("info", "info-table")), Map.of(id, bytes("g2")),
        Map.of(id, Optional.of(bytes("g1"))), List.of(), null);

    CommitLogEntry stored = adapter.commitLog(second).findFirst().orElseThrow();
    assertEquals(first, stored.getParent());
    // The sequence number counts from the start of the branch, so with before = 3 the first commit
    // gets 4 and the second gets 5.
    assertEquals(before + 2, stored.getCommitSeq());
    assertEquals(bytes("meta"), stored.getMetadata());
    assertEquals(List.of(put("info", "info-table")), stored.getPuts());

    // execute runs info through the container's CommandLine in this JVM, so it reads the same
    // in-memory store.
    Programs.Run info = Programs.execute("info");
    assertEquals(0, info.exitCode, info.output);
    assertTrue(info.output.contains("Default branch head:   " + second.asString()), info.output);
    assertTrue(info.output.contains("Commits on branch:     " + (before + 2)), info.output);
  }

  @Test
  void staleExpectedHead() throws Exception {
    // This head is read before another commit lands on main, so it is stale from then on.
    Hash stale = store.getHead(MAIN);
    commit(List.of(put("changed", "changed-table")), Map.of());

    // A commit from the stale head that puts the key changed since then must conflict.
    assertThrows(ReferenceConflictException.class, () -> commit(Optional.of(stale),
        List.of(put("changed", "changed-table")), Map.of(), Map.of(), List.of(), null));
    // Naming the changed key among the unchanged keys also conflicts, even though this commit puts
    // a different key.
    assertThrows(ReferenceConflictException.class, () -> commit(Optional.of(stale),
        List.of(put("other", "other-table")), Map.of(), Map.of(), List.of(Key.of("table", "changed")), null));
    // A stale head is accepted when the commit touches no key changed since then, and the result
    // becomes main's head.
    Hash head = commit(Optional.of(stale), List.of(put("other", "other-table")), Map.of(), Map.of(), List.of(), null);
    assertEquals(head, store.getHead(MAIN));
    // A head of sixty-four ones is not on the branch, which gives ReferenceNotFoundException
    // rather than a conflict.
    assertThrows(ReferenceNotFoundException.class, () -> commit(Optional.of(Hash.of("1".repeat(64))),
        List.of(), Map.of(), Map.of(), List.of(), null));
  }

  @Test
  void concurrentCommitsAllLand() throws Exception {
    DatabaseAdapter adapter = Arc.container().instance(DatabaseAdapter.class).get();
    long before = adapter.commitLog(store.getHead(MAIN)).count();
    // Twenty commits run on four threads, each with no expected head and its own content id, so
    // each writes a separate global state.
    ExecutorService executor = Executors.newFixedThreadPool(4);
    List<Future<Hash>> commits = new ArrayList<>();
    for (int i = 0; i < 20; i++) {
      ContentId id = ContentId.of("concurrent-" + i);
      commits.add(executor.submit(() -> commit(List.of(put("concurrent", id.getId())), Map.of(id, bytes("c")))));
    }
    Set<Hash> hashes = new HashSet<>();
    for (Future<Hash> commit : commits) {
      hashes.add(commit.get());
    }
    executor.shutdown();
    // Twenty distinct hashes, and a log that grew by exactly twenty, show that no commit was lost
    // or merged into another.
    assertEquals(20, hashes.size());
    assertEquals(before + 20, adapter.commitLog(store.getHead(MAIN)).count());
  }

  @Test
  void refusedCommitsLeaveNothingVisible() throws Exception {
    ContentId id = ContentId.of("refused-table");
    commit(List.of(put("refused", "refused-table")), Map.of(id, bytes("kept")));
    // The head after the kept commit; each refused attempt below must leave it unchanged.
    Hash head = store.getHead(MAIN);

    // An expected global state of "wrong", where "kept" is stored, gives a conflict.
    assertThrows(ReferenceConflictException.class, () -> commit(Optional.empty(), List.of(),
        Map.of(id, bytes("lost")), Map.of(id, Optional.of(bytes("wrong"))), List.of(), null));
    assertThrows(ReferenceNotFoundException.class, () -> store.commit(BranchName.of("no-such-branch"),
        Optional.empty(), bytes("meta"), List.of(), Map.of(id, bytes("lost")), Map.of(), List.of(), List.of(), null));
    // A validator that throws aborts the commit, and its exception reaches the caller unchanged.
    assertThrows(IllegalStateException.class, () -> commit(Optional.empty(), List.of(), Map.of(id, bytes("lost")),
        Map.of(), List.of(), () -> {
          throw new IllegalStateException("invalid");
        }));

    assertEquals(head, store.getHead(MAIN));
    // Expecting "kept" still succeeds, so none of the refused commits stored "lost" as the global
    // state.
    commit(Optional.empty(), List.of(), Map.of(), Map.of(id, Optional.of(bytes("kept"))), List.of(), null);
  }

  @Test
  void repoMaintenanceCompactsTheGlobalLog() throws Exception {
    ContentId a = ContentId.of("maintained-a");
    ContentId b = ContentId.of("maintained-b");
    // These three commits write two global states for a and one for b.
    commit(List.of(put("a", "maintained-a")), Map.of(a, bytes("a1")));
    commit(List.of(put("b", "maintained-b")), Map.of(b, bytes("b1")));
    commit(List.of(put("a", "maintained-a")), Map.of(a, bytes("a2")));

    Programs.Run first = Programs.execute("repo-maintenance");
    assertEquals(0, first.exitCode, first.output);
    // Only checks that compaction is reported, since other tests may also have added global
    // entries.
    assertTrue(first.output.contains("compactedEntries"), first.output);

    // Expecting the latest values, a2 and b1, shows that compaction kept the current global
    // states.
    commit(Optional.empty(), List.of(), Map.of(),
        Map.of(a, Optional.of(bytes("a2")), b, Optional.of(bytes("b1"))), List.of(), null);
    Programs.Run second = Programs.execute("repo-maintenance");
    // The commit above writes no global state, so a second run must find nothing to compact.
    assertTrue(second.output.contains("nothing to do"), second.output);
  }
}
