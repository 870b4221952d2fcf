/*
 * Immutable value for one put of a commit, equal only when all four parts are.
 */
package org.galrarel.versioned.persist.adapter;

import com.google.protobuf.ByteString;
import java.util.Objects;
import org.galrarel.versioned.Key;

/** One put of a commit: the key, the content id, the content type and the serialized value. */
public final class KeyWithBytes {
  private final Key key;
  private final ContentId contentId;
  /**
   * Stored as given; no range of type codes is checked.
   */
  private final byte type;
  private final ByteString value;

  private KeyWithBytes(Key key, ContentId contentId, byte type, ByteString value) {
    // Key, content id and value must not be null; the type is a primitive and cannot be.
    this.key = Objects.requireNonNull(key, "key");
    this.contentId = Objects.requireNonNull(contentId, "contentId");
    this.type = type;
    this.value = Objects.requireNonNull(value, "value");
  }

  public static KeyWithBytes of(Key key, ContentId contentId, byte type, ByteString value) {
    return new KeyWithBytes(key, contentId, type, value);
  }

  public Key getKey() {
    return key;
  }

  public ContentId getContentId() {
    return contentId;
  }

  public byte getType() {
    return type;
  }

  public ByteString getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof KeyWithBytes)) {
      return false;
    }
    KeyWithBytes k = (KeyWithBytes) o;
    // Compares the value bytes by content as well, so two puts differing only in value are not
    // equal.
    return key.equals(k.key) && contentId.equals(k.contentId) && type == k.type && value.equals(k.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(key, contentId, type, value);
  }

  @Override
  public String toString() {
    // Shows only key and content id; type and value are left out.
    return key + "=" + contentId;
  }
}
