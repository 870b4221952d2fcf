/*
 * Immutable value for one stored commit, as the commit log hands it out.
 */
package org.galrarel.versioned.persist.adapter;

import com.google.protobuf.ByteString;
import java.util.List;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;

/** One commit as stored: its parent, sequence number, commit meta, puts and deletes. */
public final class CommitLogEntry {
  private final Hash parent;
  /**
   * In the non-transactional adapter this is 1 for a commit whose parent is the no-ancestor hash
   * and one more than the parent's otherwise.
   */
  private final long commitSeq;
  private final ByteString metadata;
  private final List<KeyWithBytes> puts;
  private final List<Key> deletes;

  public CommitLogEntry(Hash parent, long commitSeq, ByteString metadata, List<KeyWithBytes> puts,
      List<Key> deletes) {
    this.parent = parent;
    this.commitSeq = commitSeq;
    this.metadata = metadata;
    // Copies both lists, so later changes by the caller do not show, and null elements throw.
    this.puts = List.copyOf(puts);
    this.deletes = List.copyOf(deletes);
  }

  public Hash getParent() {
    return parent;
  }

  public long getCommitSeq() {
    return commitSeq;
  }

  public ByteString getMetadata() {
    return metadata;
  }

  public List<KeyWithBytes> getPuts() {
    return puts;
  }

  public List<Key> getDeletes() {
    return deletes;
  }
}
