package org.galrarel.api.params;

import org.galrarel.model.Namespace;

/** Names the namespaces on a reference that start with a namespace (all when it is null). */
public final class MultipleNamespacesParams {
  private final String refName;
  private final String hashOnRef;
  /**
   * The constructor checks no argument, so each getter returns whatever was passed, null included.
   */
  private final Namespace namespace;

  public MultipleNamespacesParams(String refName, String hashOnRef, Namespace namespace) {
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
