/*
 * Immutable value for a content key, held as a list of path elements and equal by that list.
 */
package org.galrarel.versioned;

import java.util.Arrays;
import java.util.List;

/** The key of a content object: its path elements. */
public final class Key {
  private final List<String> elements;

  private Key(List<String> elements) {
    // List.copyOf keeps later changes to the caller's list out and throws on a null element.
    this.elements = List.copyOf(elements);
  }

  public static Key of(String... elements) {
    return new Key(Arrays.asList(elements));
  }

  public static Key of(List<String> elements) {
    return new Key(elements);
  }

  public List<String> getElements() {
    return elements;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Key && elements.equals(((Key) o).elements);
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }

  @Override
  public String toString() {
    // Joins with dots, so ["a", "b.c"] and ["a.b", "c"] print the same though they are not equal.
    return String.join(".", elements);
  }
}
