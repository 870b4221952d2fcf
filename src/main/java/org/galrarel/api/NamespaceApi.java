package org.galrarel.api;

import javax.validation.constraints.NotNull;

import org.galrarel.api.params.MultipleNamespacesParams;
import org.galrarel.api.params.NamespaceParams;
import org.galrarel.error.NessieNamespaceAlreadyExistsException;
import org.galrarel.error.NessieNamespaceNotEmptyException;
import org.galrarel.error.NessieNamespaceNotFoundException;
import org.galrarel.error.NessieReferenceNotFoundException;
import org.galrarel.model.GetNamespacesResponse;
import org.galrarel.model.Namespace;

/**
 * CRUD interface to manage namespaces in Nessie.
 */
public interface NamespaceApi {

  /**
   * Create a new namespace
   *
   * @param namespaceParams params for request
   * @return the newly created namespace
   * @throws NessieNamespaceAlreadyExistsException if the particular namespace already exists
   * @throws NessieReferenceNotFoundException reference not found exception
   */
  Namespace createNamespace(@NotNull NamespaceParams namespaceParams)
      throws NessieNamespaceAlreadyExistsException, NessieReferenceNotFoundException;

  /**
   * Delete a namespace
   *
   * @param namespaceParams params for request
   * @throws NessieReferenceNotFoundException reference not found exception
   * @throws NessieNamespaceNotEmptyException namespace is not empty
   * @throws NessieNamespaceNotFoundException namespace not found
   */
  void deleteNamespace(@NotNull NamespaceParams namespaceParams)
      throws NessieReferenceNotFoundException,
          NessieNamespaceNotEmptyException,
          NessieNamespaceNotFoundException;

  /**
   * gets a namespace
   *
   * @param namespaceParams params for request
   * @return a single namespace
   * @throws NessieNamespaceNotFoundException namespace does not exist
   * @throws NessieReferenceNotFoundException reference does not exist
   */
  Namespace getNamespace(@NotNull NamespaceParams namespaceParams)
      throws NessieNamespaceNotFoundException, NessieReferenceNotFoundException;

  /**
   * gets all namespaces given some filters or restrictions.
   *
   * @param params Namespaces to fetch the data from.
   * @throws NessieReferenceNotFoundException if the reference was not found
   * @return All matching namespaces.
   */
  GetNamespacesResponse getNamespaces(@NotNull MultipleNamespacesParams params)
      throws NessieReferenceNotFoundException;
}
