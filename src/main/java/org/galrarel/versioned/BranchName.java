/*
 * Immutable value type for a branch name, equal by its text.
 */
package org.galrarel.versioned;

import java.util.Objects;

/** The name of a branch. */
public final class BranchName {
  private final String name;

  private BranchName(String name) {
    // Rejects null; an empty or any other string is accepted.
    this.name = Objects.requireNonNull(name, "name");
  }

  public static BranchName of(String name) {
    return new BranchName(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    // Compares the name text only.
    return o instanceof BranchName && name.equals(((BranchName) o).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
