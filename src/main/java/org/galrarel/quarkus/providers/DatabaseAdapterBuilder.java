package org.galrarel.quarkus.providers;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/** Builds the {@link DatabaseAdapter} of one store type. */
public interface DatabaseAdapterBuilder {

  /**
   * Implementations return a new adapter on each call. The repository is initialized by the
   * caller, not by the builder.
   */
  DatabaseAdapter newDatabaseAdapter();
}
