package org.galrarel.error;

/** A namespace to create exists already. */
public class NessieNamespaceAlreadyExistsException extends Exception {

  /**
   * This is a checked exception, so callers must catch it or declare it.
   */
  public NessieNamespaceAlreadyExistsException(String message) {
    super(message);
  }
}
