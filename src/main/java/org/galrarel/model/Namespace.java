package org.galrarel.model;

import java.util.List;

/** A namespace: the elements of its name. */
public final class Namespace {
  private final List<String> elements;

  public Namespace(List<String> elements) {
    // The copy is unmodifiable and independent of the caller's list. A null list or null element
    // throws NullPointerException.
    this.elements = List.copyOf(elements);
  }

  public List<String> getElements() {
    return elements;
  }
}
