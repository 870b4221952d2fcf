package org.galrarel.error;

/** A namespace does not exist. */
public class NessieNamespaceNotFoundException extends Exception {

  /**
   * This is a checked exception, so callers must catch it or declare it.
   */
  public NessieNamespaceNotFoundException(String message) {
    super(message);
  }
}
