/*
 * Keeps a repository's branches, commit log and global-state log in any key-value store that
 * offers fetch, insert, delete and compare-and-swap. Each commit reads the pointer, checks the
 * attempt against it, writes a salted commit record and maybe a global-state entry, and then swaps
 * the pointer from the exact bytes it read. When the swap loses it deletes what it wrote and
 * starts over, at most 100 times. Reads follow parent links: commits back to the no-ancestor hash,
 * global entries back to a snapshot or an empty id. Maintenance folds the global log into one
 * snapshot the same way.
 */
package org.galrarel.versioned.persist.nontx;

import com.google.protobuf.ByteString;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Stream;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.persist.adapter.CommitAttempt;
import org.galrarel.versioned.persist.adapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.ContentId;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.KeyWithBytes;

/**
 * The adapter for stores that are not transactional. Commit-log entries and global-state log
 * entries are written first as immutable records; then the one pointer record, which holds the
 * branch heads and the head of the global-state log, is swapped by compare-and-swap. A store type
 * supplies only the four primitives.
 */
public abstract class NonTransactionalDatabaseAdapter implements DatabaseAdapter {

  /**
   * Sixty-four zeros: the parent of each branch's first commit and the head of a new branch; no
   * commit record is stored under it.
   */
  private static final Hash NO_ANCESTOR = Hash.of("0".repeat(64));
  /**
   * Cap on every read-check-swap loop; after this many lost swaps the call throws.
   */
  private static final int MAX_RETRIES = 100;

  /**
   * Prefix of every record key, so several repositories can share one table or collection.
   */
  protected final String repositoryId;

  protected NonTransactionalDatabaseAdapter(String repositoryId) {
    this.repositoryId = repositoryId;
  }

  /** The record stored under the key, or null. */
  protected abstract byte[] fetch(String key);

  /** Stores a new record; throws when a record is stored under the key already. */
  protected abstract void insert(String key, byte[] value);

  /** Removes the record under the key, if any. */
  protected abstract void delete(String key);

  /**
   * Replaces the record under the key with {@code update} only if it is {@code expected} now
   * ({@code null}: only if there is none); returns whether it did.
   */
  protected abstract boolean compareAndSwap(String key, byte[] expected, byte[] update);

  @Override
  public Hash noAncestorHash() {
    return NO_ANCESTOR;
  }

  @Override
  public void initializeRepo(String defaultBranchName) {
    // Re-reads the pointer on each pass; a branch that already exists ends the loop without a
    // write, so repeated calls are harmless.
    for (int i = 0; i < MAX_RETRIES; i++) {
      byte[] current = fetch(pointerKey());
      Pointer pointer = Pointer.parse(current);
      if (pointer.branches.containsKey(defaultBranchName)) {
        return;
      }
      pointer.branches.put(defaultBranchName, NO_ANCESTOR.asString());
      // For a new repository current is null, and the swap succeeds only if there is still no
      // pointer.
      if (compareAndSwap(pointerKey(), current, pointer.serialize())) {
        return;
      }
    }
    throw new IllegalStateException("Could not initialize the repository: too many concurrent changes");
  }

  @Override
  public Hash hashOnReference(BranchName branch) throws ReferenceNotFoundException {
    // Reads the pointer afresh on every call; no head is cached.
    return head(readPointer(), branch);
  }

  @Override
  public Stream<CommitLogEntry> commitLog(Hash offset) throws ReferenceNotFoundException {
    // No record exists for the no-ancestor hash, so an empty branch has an empty log.
    if (offset.equals(NO_ANCESTOR)) {
      return Stream.empty();
    }
    CommitLogEntry first = fetchCommit(offset);
    if (first == null) {
      throw new ReferenceNotFoundException("Commit '" + offset + "' not found");
    }
    // Lazy: each parent is fetched only when the stream reaches it. For heads C3, C2, C1 and then
    // the zero hash it yields C3, C2, C1; a missing parent record ends it early.
    return Stream.iterate(first, Objects::nonNull,
        e -> e.getParent().equals(NO_ANCESTOR) ? null : fetchCommit(e.getParent()));
  }

  @Override
  public Hash commit(CommitAttempt attempt) throws ReferenceConflictException, ReferenceNotFoundException {
    // Each pass works on one read of the pointer, and all checks below use that same read.
    for (int i = 0; i < MAX_RETRIES; i++) {
      byte[] current = fetch(pointerKey());
      Pointer pointer = Pointer.parse(current);
      Hash head = head(pointer, attempt.getCommitToBranch());
      // All checks, and the validator, run before anything is written, so a refused attempt leaves
      // no records; a retried pass runs them again.
      checkExpectedHead(attempt, head);
      checkExpectedStates(attempt, pointer.globalHead);
      runValidator(attempt.getValidator());

      // The first commit on an empty branch gets 1, otherwise one more than the head's, so a head
      // with seq 4 gives 5.
      long seq = head.equals(NO_ANCESTOR) ? 1 : fetchCommit(head).getCommitSeq() + 1;
      byte[] commit = serializeCommit(head, seq, attempt.getCommitMetaSerialized(), attempt.getPuts(),
          attempt.getDeletes());
      // The salt gives a fresh key even when two writers build identical commits on the same head,
      // which would otherwise make the second insert throw.
      Hash hash = newId(commit);
      insert(commitKey(hash), commit);
      String globalHead = pointer.globalHead;
      // A global entry is written only when the attempt brings new global states; otherwise the
      // pointer keeps its global head.
      if (!attempt.getGlobal().isEmpty()) {
        // The new entry links to the current global head as its parent and is not a snapshot.
        byte[] entry = serializeGlobal(pointer.globalHead, false, attempt.getGlobal());
        globalHead = newId(entry).asString();
        insert(globalKey(globalHead), entry);
      }
      // Only the branch committed to moves; all other heads are carried over as read.
      Map<String, String> branches = new TreeMap<>(pointer.branches);
      branches.put(attempt.getCommitToBranch().getName(), hash.asString());
      // Succeeds only if the pointer still holds the bytes read at the start of this pass, that
      // is, if nobody swapped it in between.
      if (compareAndSwap(pointerKey(), current, new Pointer(branches, globalHead).serialize())) {
        return hash;
      }
      // Another change came first: drop what was written and try again on the new state.
      delete(commitKey(hash));
      // The global entry is removed only if this pass wrote one; otherwise globalHead is still the
      // shared entry the pointer refers to.
      if (!globalHead.equals(pointer.globalHead)) {
        delete(globalKey(globalHead));
      }
    }
    throw new ReferenceConflictException("Commit failed: too many concurrent changes, retry");
  }

  @Override
  public Map<String, Long> repoMaintenance() {
    // Same read-write-swap loop as commit, but the pointer's branches are kept and only its global
    // head is replaced.
    for (int i = 0; i < MAX_RETRIES; i++) {
      byte[] current = fetch(pointerKey());
      Pointer pointer = Pointer.parse(current);
      List<String> replaced = new ArrayList<>();
      Map<ContentId, ByteString> states = new HashMap<>();
      long afterSnapshot = 0;
      // Walks from the newest entry through parents, stopping at a snapshot, at a missing entry or
      // at an empty id.
      for (String id = pointer.globalHead; !id.isEmpty(); ) {
        GlobalEntry entry = fetchGlobal(id);
        if (entry == null) {
          break;
        }
        replaced.add(id);
        // The walk goes newest first, so putIfAbsent keeps the latest state per id: entries {a=3}
        // then {a=2, b=1} give a=3, b=1.
        entry.states.forEach(states::putIfAbsent);
        // A snapshot is still listed for deletion and its states are merged, but it does not count
        // toward afterSnapshot.
        if (entry.snapshot) {
          break;
        }
        afterSnapshot++;
        id = entry.parent;
      }
      // Counts the non-snapshot entries: a snapshot plus one entry gives 1 and nothing is done;
      // two entries give 2 and are compacted.
      if (afterSnapshot <= 1) {
        return Map.of();
      }
      // A snapshot has an empty parent, so every later walk ends at it.
      byte[] snapshot = serializeGlobal("", true, states);
      String snapshotId = newId(snapshot).asString();
      insert(globalKey(snapshotId), snapshot);
      // Fails if any commit swapped the pointer meanwhile, because its bytes then differ from
      // current.
      if (compareAndSwap(pointerKey(), current, new Pointer(pointer.branches, snapshotId).serialize())) {
        // Old entries are deleted only once the pointer no longer reaches them; a walk that began
        // from the old pointer stops where an entry is gone.
        replaced.forEach(id -> delete(globalKey(id)));
        Map<String, Long> result = new LinkedHashMap<>();
        result.put("compactedEntries", (long) replaced.size());
        result.put("snapshotStates", (long) states.size());
        return result;
      }
      // The unused snapshot is removed before the next pass builds a new one.
      delete(globalKey(snapshotId));
    }
    throw new IllegalStateException("Repository maintenance failed: too many concurrent changes");
  }

  private void checkExpectedHead(CommitAttempt attempt, Hash head)
      throws ReferenceConflictException, ReferenceNotFoundException {
    Optional<Hash> expected = attempt.getExpectedHead();
    // With no expected head, or one equal to the current head, there is nothing to check.
    if (expected.isEmpty() || expected.get().equals(head)) {
      return;
    }
    // Every key this attempt touches: keys it needs unchanged, deletes and puts.
    Set<Key> touched = new HashSet<>(attempt.getUnchanged());
    touched.addAll(attempt.getDeletes());
    attempt.getPuts().forEach(p -> touched.add(p.getKey()));
    Hash hash = head;
    // Walks back from the current head to the expected head; with expected C1 and head C3, commits
    // C3 and C2 are checked but not C1. Reaching the zero hash first means the expected head is
    // not on the branch.
    while (!hash.equals(expected.get())) {
      if (hash.equals(NO_ANCESTOR)) {
        throw new ReferenceNotFoundException("Expected head '" + expected.get() + "' is not on branch '"
            + attempt.getCommitToBranch() + "'");
      }
      CommitLogEntry entry = fetchCommit(hash);
      for (KeyWithBytes put : entry.getPuts()) {
        checkUnchanged(touched, put.getKey(), hash);
      }
      for (Key deleted : entry.getDeletes()) {
        checkUnchanged(touched, deleted, hash);
      }
      hash = entry.getParent();
    }
  }

  private static void checkUnchanged(Set<Key> touched, Key key, Hash commit) throws ReferenceConflictException {
    if (touched.contains(key)) {
      throw new ReferenceConflictException("Key '" + key + "' was changed by commit '" + commit
          + "' after the expected head");
    }
  }

  private void checkExpectedStates(CommitAttempt attempt, String globalHead) throws ReferenceConflictException {
    // Reads only the ids the attempt names.
    Map<ContentId, ByteString> current = globalStates(globalHead, attempt.getExpectedStates().keySet());
    for (Map.Entry<ContentId, Optional<ByteString>> expected : attempt.getExpectedStates().entrySet()) {
      // An empty expectation matches only an absent state; otherwise the stored bytes must be
      // equal in content.
      if (!expected.getValue().equals(Optional.ofNullable(current.get(expected.getKey())))) {
        throw new ReferenceConflictException("Global state of content '" + expected.getKey()
            + "' is not the expected one");
      }
    }
  }

  private static void runValidator(Callable<Void> validator)
      throws ReferenceConflictException, ReferenceNotFoundException {
    if (validator == null) {
      return;
    }
    try {
      validator.call();
    } catch (ReferenceConflictException | ReferenceNotFoundException | RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Any other checked exception refuses the commit as a conflict, keeping its message and
      // cause.
      throw new ReferenceConflictException("Commit validation failed: " + e.getMessage(), e);
    }
  }

  /** The current global states of the given content ids, read by walking the global-state log. */
  private Map<ContentId, ByteString> globalStates(String globalHead, Set<ContentId> ids) {
    Map<ContentId, ByteString> found = new HashMap<>();
    // Stops once every asked-for id is found, at an empty id, or at a missing entry; an id never
    // found is absent from the result.
    for (String id = globalHead; !id.isEmpty() && found.size() < ids.size(); ) {
      GlobalEntry entry = fetchGlobal(id);
      if (entry == null) {
        break;
      }
      for (ContentId cid : ids) {
        // The first entry holding an id is the newest, and it wins.
        if (!found.containsKey(cid) && entry.states.containsKey(cid)) {
          found.put(cid, entry.states.get(cid));
        }
      }
      // A snapshot holds every state, so nothing older than it is read.
      id = entry.snapshot ? "" : entry.parent;
    }
    return found;
  }

  private Hash head(Pointer pointer, BranchName branch) throws ReferenceNotFoundException {
    String hash = pointer.branches.get(branch.getName());
    if (hash == null) {
      throw new ReferenceNotFoundException("Named reference '" + branch + "' not found");
    }
    // Hash.of checks the stored text and throws if it is not a 64-digit hash.
    return Hash.of(hash);
  }

  private Pointer readPointer() {
    return Pointer.parse(fetch(pointerKey()));
  }

  /**
   * Record keys are "<repositoryId>/pointer", "<repositoryId>/commit/<hash>" and
   * "<repositoryId>/global/<id>".
   */
  private String pointerKey() {
    return repositoryId + "/pointer";
  }

  private String commitKey(Hash hash) {
    return repositoryId + "/commit/" + hash.asString();
  }

  private String globalKey(String id) {
    return repositoryId + "/global/" + id;
  }

  /** A new record id: the hash of the record and a random salt, so equal records get their own ids. */
  private static Hash newId(byte[] record) {
    // Appends the 8 salt bytes low byte first: salt 0x0102 appends 02, 01 and six zero bytes.
    byte[] salted = Arrays.copyOf(record, record.length + 8);
    long salt = ThreadLocalRandom.current().nextLong();
    for (int i = 0; i < 8; i++) {
      salted[record.length + i] = (byte) (salt >>> (8 * i));
    }
    return Hash.digest(salted);
  }

  private CommitLogEntry fetchCommit(Hash hash) {
    byte[] data = fetch(commitKey(hash));
    if (data == null) {
      return null;
    }
    // Must read the fields in exactly the order serializeCommit writes them.
    return read(data, in -> {
      Hash parent = Hash.of(in.readUTF());
      long seq = in.readLong();
      ByteString meta = readBytes(in);
      List<KeyWithBytes> puts = new ArrayList<>();
      for (int n = in.readInt(); n > 0; n--) {
        // Java evaluates arguments left to right, which matches the write order key, id, type,
        // value.
        puts.add(KeyWithBytes.of(readKey(in), ContentId.of(in.readUTF()), in.readByte(), readBytes(in)));
      }
      List<Key> deletes = new ArrayList<>();
      for (int n = in.readInt(); n > 0; n--) {
        deletes.add(readKey(in));
      }
      return new CommitLogEntry(parent, seq, meta, puts, deletes);
    });
  }

  private static byte[] serializeCommit(Hash parent, long seq, ByteString meta, List<KeyWithBytes> puts,
      List<Key> deletes) {
    return write(out -> {
      // Layout: parent hash, sequence number, meta bytes, put count and puts, delete count and
      // deleted keys.
      out.writeUTF(parent.asString());
      out.writeLong(seq);
      writeBytes(out, meta);
      out.writeInt(puts.size());
      for (KeyWithBytes put : puts) {
        writeKey(out, put.getKey());
        out.writeUTF(put.getContentId().getId());
        out.writeByte(put.getType());
        writeBytes(out, put.getValue());
      }
      out.writeInt(deletes.size());
      for (Key key : deletes) {
        writeKey(out, key);
      }
    });
  }

  private GlobalEntry fetchGlobal(String id) {
    byte[] data = fetch(globalKey(id));
    if (data == null) {
      return null;
    }
    // Mirror of serializeGlobal: parent, snapshot flag, count, then id and bytes for each state.
    return read(data, in -> {
      String parent = in.readUTF();
      boolean snapshot = in.readBoolean();
      Map<ContentId, ByteString> states = new HashMap<>();
      for (int n = in.readInt(); n > 0; n--) {
        states.put(ContentId.of(in.readUTF()), readBytes(in));
      }
      return new GlobalEntry(parent, snapshot, states);
    });
  }

  private static byte[] serializeGlobal(String parent, boolean snapshot, Map<ContentId, ByteString> states) {
    return write(out -> {
      out.writeUTF(parent);
      out.writeBoolean(snapshot);
      out.writeInt(states.size());
      for (Map.Entry<ContentId, ByteString> state : states.entrySet()) {
        out.writeUTF(state.getKey().getId());
        writeBytes(out, state.getValue());
      }
    });
  }

  private static void writeKey(DataOutputStream out, Key key) throws IOException {
    // An element count, then each element; writeUTF throws when an element encodes to more than
    // 65535 bytes.
    out.writeInt(key.getElements().size());
    for (String element : key.getElements()) {
      out.writeUTF(element);
    }
  }

  private static Key readKey(DataInputStream in) throws IOException {
    List<String> elements = new ArrayList<>();
    for (int n = in.readInt(); n > 0; n--) {
      elements.add(in.readUTF());
    }
    return Key.of(elements);
  }

  private static void writeBytes(DataOutputStream out, ByteString bytes) throws IOException {
    // A length prefix, then the raw bytes.
    out.writeInt(bytes.size());
    bytes.writeTo(out);
  }

  private static ByteString readBytes(DataInputStream in) throws IOException {
    // readFully throws EOFException when the record is shorter than the prefix says.
    byte[] bytes = new byte[in.readInt()];
    in.readFully(bytes);
    return ByteString.copyFrom(bytes);
  }

  private interface Writer {
    void write(DataOutputStream out) throws IOException;
  }

  private interface Reader<T> {
    T read(DataInputStream in) throws IOException;
  }

  /**
   * IOExceptions are rethrown unchecked, so the serializers need no throws clause.
   */
  private static byte[] write(Writer writer) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      writer.write(out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  /**
   * A truncated or malformed record surfaces as an UncheckedIOException.
   */
  private static <T> T read(byte[] data, Reader<T> reader) {
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
      return reader.read(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The one record that is swapped: the branch heads and the head of the global-state log. */
  private static final class Pointer {
    /**
     * Branch name to head hash in hex.
     */
    final Map<String, String> branches;
    /**
     * Empty when no global-state entry has been written yet.
     */
    final String globalHead;

    Pointer(Map<String, String> branches, String globalHead) {
      this.branches = branches;
      this.globalHead = globalHead;
    }

    /** The pointer stored as {@code data}; without one (a new repository), no branches. */
    static Pointer parse(byte[] data) {
      if (data == null) {
        // A new repository: no branches and no global head.
        return new Pointer(new TreeMap<>(), "");
      }
      return read(data, in -> {
        Map<String, String> branches = new TreeMap<>();
        for (int n = in.readInt(); n > 0; n--) {
          branches.put(in.readUTF(), in.readUTF());
        }
        return new Pointer(branches, in.readUTF());
      });
    }

    byte[] serialize() {
      return write(out -> {
        out.writeInt(branches.size());
        // A sorted copy makes equal maps serialize to equal bytes whatever map type they are held
        // in, which the byte comparison of compare-and-swap relies on.
        for (Map.Entry<String, String> branch : new TreeMap<>(branches).entrySet()) {
          out.writeUTF(branch.getKey());
          out.writeUTF(branch.getValue());
        }
        out.writeUTF(globalHead);
      });
    }
  }

  /** One entry of the global-state log; a snapshot holds every state and ends the walk. */
  private static final class GlobalEntry {
    /**
     * Empty for the first entry of a repository and for snapshots.
     */
    final String parent;
    final boolean snapshot;
    final Map<ContentId, ByteString> states;

    GlobalEntry(String parent, boolean snapshot, Map<ContentId, ByteString> states) {
      this.parent = parent;
      this.snapshot = snapshot;
      this.states = states;
    }
  }
}
