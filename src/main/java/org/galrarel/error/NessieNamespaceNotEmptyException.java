package org.galrarel.error;

/** A namespace to delete still holds content. */
public class NessieNamespaceNotEmptyException extends Exception {

  /**
   * This is a checked exception, so callers must catch it or declare it.
   */
  public NessieNamespaceNotEmptyException(String message) {
    super(message);
  }
}
