package org.galrarel.versioned;

/** A branch or commit that a call names does not exist. */
public class ReferenceNotFoundException extends Exception {

  public ReferenceNotFoundException(String message) {
    super(message);
  }
}
