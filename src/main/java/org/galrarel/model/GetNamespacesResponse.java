/*
 * Carries the namespaces that a request found, held as an unmodifiable list.
 */
package org.galrarel.model;

import java.util.List;

/** The namespaces that a request found. */
public final class GetNamespacesResponse {
  private final List<Namespace> namespaces;

  public GetNamespacesResponse(List<Namespace> namespaces) {
    // List.copyOf makes an unmodifiable copy and throws a NullPointerException on a null list or
    // on any null element.
    this.namespaces = List.copyOf(namespaces);
  }

  public List<Namespace> getNamespaces() {
    return namespaces;
  }
}
