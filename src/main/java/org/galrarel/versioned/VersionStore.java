/*
 * Thin front over one DatabaseAdapter: reads branch heads and turns the parts of a commit into a
 * CommitAttempt for the adapter.
 */
package org.galrarel.versioned;

import com.google.protobuf.ByteString;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import org.galrarel.versioned.persist.adapter.ContentId;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.ImmutableCommitAttempt;
import org.galrarel.versioned.persist.adapter.KeyWithBytes;

/** Commits to, and reads the heads of, the branches of a {@link DatabaseAdapter}. */
public class VersionStore {
  private final DatabaseAdapter databaseAdapter;

  public VersionStore(DatabaseAdapter databaseAdapter) {
    this.databaseAdapter = databaseAdapter;
  }

  public Hash getHead(BranchName branch) throws ReferenceNotFoundException {
    // Throws ReferenceNotFoundException when the branch does not exist.
    return databaseAdapter.hashOnReference(branch);
  }

  /** Commits the changes to the branch and returns its new head. */
  public Hash commit(BranchName branch, Optional<Hash> expectedHead, ByteString commitMeta,
      List<KeyWithBytes> puts, Map<ContentId, ByteString> global,
      Map<ContentId, Optional<ByteString>> expectedStates, List<Key> unchanged, List<Key> deletes,
      Callable<Void> validator) throws ReferenceConflictException, ReferenceNotFoundException {
    // Packs every argument into one attempt; an empty expectedHead commits onto the current head,
    // and a conflict or an unknown branch is reported by the adapter's exceptions.
    return databaseAdapter.commit(ImmutableCommitAttempt.builder()
        .commitToBranch(branch)
        .expectedHead(expectedHead)
        .commitMetaSerialized(commitMeta)
        .addAllPuts(puts)
        .putAllGlobal(global)
        .putAllExpectedStates(expectedStates)
        .addAllUnchanged(unchanged)
        .addAllDeletes(deletes)
        .validator(validator)
        .build());
  }
}
