package org.galrarel.error;

/** A reference that a request names does not exist. */
public class NessieReferenceNotFoundException extends Exception {

  /**
   * This is a checked exception, so callers must catch it or declare it.
   */
  public NessieReferenceNotFoundException(String message) {
    super(message);
  }
}
