package org.galrarel.versioned.persist.adapter;

import java.util.Objects;

/** The id of a content object, which its global state is recorded under. */
public final class ContentId {
  private final String id;

  private ContentId(String id) {
    this.id = Objects.requireNonNull(id, "id");
  }

  public static ContentId of(String id) {
    return new ContentId(id);
  }

  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ContentId && id.equals(((ContentId) o).id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public String toString() {
    return id;
  }
}
