/*
 * Immutable value holding a 64-digit lowercase hex string, built either from checked text or by
 * hashing bytes with SHA-256.
 */
package org.galrarel.versioned;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The hex form of a SHA-256 digest; the hash of no commit is all zeros. */
public final class Hash {
  private final String hex;

  private Hash(String hex) {
    this.hex = hex;
  }

  public static Hash of(String hex) {
    // Accepts only exactly 64 lowercase hex digits; uppercase or shorter text throws.
    if (!hex.matches("[0-9a-f]{64}")) {
      throw new IllegalArgumentException("Not a hash: " + hex);
    }
    return new Hash(hex);
  }

  /** The SHA-256 hash of the given bytes. */
  public static Hash digest(byte[] data) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
      StringBuilder sb = new StringBuilder();
      for (byte b : digest) {
        // Each byte becomes two lowercase digits, high nibble first; the mask keeps negative bytes
        // right, so 0xA3 gives "a3". The 32 bytes give the 64 digits that of accepts.
        sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      return new Hash(sb.toString());
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so this path is not expected.
      throw new IllegalStateException(e);
    }
  }

  public String asString() {
    return hex;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Hash && hex.equals(((Hash) o).hex);
  }

  @Override
  public int hashCode() {
    return hex.hashCode();
  }

  @Override
  public String toString() {
    return hex;
  }
}
