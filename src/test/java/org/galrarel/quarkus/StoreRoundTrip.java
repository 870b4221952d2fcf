/*
 * Checks that a persistent store keeps its state across processes. Two separate info runs must see
 * an empty default branch. Two commits are then made in this JVM, and later separate processes
 * must show them in info and compact them in repo-maintenance. The store settings are system
 * properties, passed with -D to child processes and set on this JVM by Programs.start.
 */
package org.galrarel.quarkus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.persist.adapter.ContentId;
import org.galrarel.versioned.persist.adapter.KeyWithBytes;

/** One round on a store that outlives a process: init, find, commit in one process, read in others. */
final class StoreRoundTrip {

  private StoreRoundTrip() {}

  static void run(Map<String, String> properties) throws Exception {
    String noAncestor = "0".repeat(64);
    Programs.Run first = Programs.run(properties, "info");
    assertEquals(0, first.exitCode, first.output);
    assertTrue(first.output.contains("Default branch head:   " + noAncestor), first.output);
    // A second run must also see no commits, so starting against an already initialised store must
    // leave the branch head unchanged.
    Programs.Run again = Programs.run(properties, "info");
    assertEquals(0, again.exitCode, again.output);
    assertTrue(again.output.contains("Default branch head:   " + noAncestor), again.output);

    Application application = Programs.start(properties);
    Hash head;
    try {
      VersionStore store = Arc.container().instance(VersionStore.class).get();
      ContentId id = ContentId.of("round-trip");
      head = null;
      // Each commit passes the previous commit's hash as its expected head (empty for s1, then
      // s1's hash for s2), so the two form a chain.
      for (String state : new String[] {"s1", "s2"}) {
        head = store.commit(BranchName.of("main"), Optional.ofNullable(head), ByteString.copyFromUtf8("meta"),
            List.of(KeyWithBytes.of(Key.of("t"), id, (byte) 1, ByteString.copyFromUtf8(state))),
            Map.of(id, ByteString.copyFromUtf8(state)), Map.of(), List.of(), List.of(), null);
      }
    } finally {
      // The in-JVM application is stopped before the later processes open the same store.
      application.stop();
    }

    Programs.Run info = Programs.run(properties, "info");
    // The head that later processes report must be the hash of the s2 commit made here, so the
    // commits were persisted rather than kept in this JVM's memory.
    assertTrue(info.output.contains("Default branch head:   " + head.asString()), info.output);
    assertTrue(info.output.contains("Commits on branch:     2"), info.output);
    Programs.Run compacted = Programs.run(properties, "repo-maintenance");
    assertEquals(0, compacted.exitCode, compacted.output);
    // The first maintenance run must report two compacted entries, and the next run must then find
    // nothing to do.
    assertTrue(compacted.output.contains("compactedEntries: 2"), compacted.output);
    Programs.Run nothing = Programs.run(properties, "repo-maintenance");
    assertTrue(nothing.output.contains("nothing to do"), nothing.output);
  }
}
