package org.galrarel.versioned.persist.adapter;

import com.google.protobuf.ByteString;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import javax.annotation.Nullable;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;

/** Everything a commit carries; see {@link DatabaseAdapter#commit(CommitAttempt)}. */
public interface CommitAttempt {

  BranchName getCommitToBranch();

  /** The head the caller saw; empty to commit onto the current head. */
  default Optional<Hash> getExpectedHead() {
    return Optional.empty();
  }

  /** The global state each content id must have now; empty means it must not exist. */
  Map<ContentId, Optional<ByteString>> getExpectedStates();

  List<KeyWithBytes> getPuts();

  /** The new global states. */
  Map<ContentId, ByteString> getGlobal();

  /** Keys that must not have changed since the expected head. */
  List<Key> getUnchanged();

  List<Key> getDeletes();

  ByteString getCommitMetaSerialized();

  /** Runs before anything of the commit is visible; the commit is refused when it throws. */
  @Nullable
  Callable<Void> getValidator();
}
