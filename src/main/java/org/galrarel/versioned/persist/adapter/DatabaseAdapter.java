package org.galrarel.versioned.persist.adapter;

import java.util.Map;
import java.util.stream.Stream;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;

/** Stores the commits of the branches of one repository. */
public interface DatabaseAdapter {

  /** The hash that a new branch starts at: the parent of the first commit. */
  Hash noAncestorHash();

  /** Creates the default branch at the no-ancestor hash, unless it exists. */
  void initializeRepo(String defaultBranchName);

  /** The head of the branch. */
  Hash hashOnReference(BranchName branch) throws ReferenceNotFoundException;

  /** The commits from the given one back to the first, newest first. */
  Stream<CommitLogEntry> commitLog(Hash offset) throws ReferenceNotFoundException;

  /** Commits the attempt and returns the new head of its branch. */
  Hash commit(CommitAttempt commitAttempt)
      throws ReferenceConflictException, ReferenceNotFoundException;

  /**
   * Compacts the global-state log. Returns what was done, by name ({@code compactedEntries},
   * {@code snapshotStates}), or an empty map when there was nothing to do.
   */
  Map<String, Long> repoMaintenance();
}
