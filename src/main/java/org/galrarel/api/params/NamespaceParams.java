package org.galrarel.api.params;

import org.galrarel.model.Namespace;

/** Names one namespace on a reference, optionally at a hash of it. */
public final class NamespaceParams {
  private final String refName;
  private final String hashOnRef;
  /**
   * Nothing is validated here. A null hash or namespace is stored and returned unchanged.
   */
  private final Namespace namespace;

  public NamespaceParams(String refName, String hashOnRef, Namespace namespace) {
    this.refName = refName;
    this.hashOnRef = hashOnRef;
    this.namespace = namespace;
  }

  public String getRefName() {
    return refName;
  }

  public String getHashOnRef() {
    return hashOnRef;
  }

  public Namespace getNamespace() {
    return namespace;
  }
}
