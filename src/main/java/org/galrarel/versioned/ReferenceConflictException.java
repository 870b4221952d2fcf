package org.galrarel.versioned;

/** A commit conflicts with the current state of the store. */
public class ReferenceConflictException extends Exception {

  public ReferenceConflictException(String message) {
    super(message);
  }

  public ReferenceConflictException(String message, Throwable cause) {
    super(message, cause);
  }
}
