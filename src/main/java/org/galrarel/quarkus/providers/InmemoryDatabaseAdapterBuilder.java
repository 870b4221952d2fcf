/*
 * Supplies in-memory adapters when the configured store type is INMEMORY. Each call to
 * newDatabaseAdapter makes a new adapter for the configured repository id and needs no external
 * client.
 */
package org.galrarel.quarkus.providers;

import static org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.INMEMORY;

import javax.enterprise.context.Dependent;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.inmem.InmemoryDatabaseAdapter;

/** In-memory version store builder. */
@StoreType(INMEMORY)
@Dependent
public class InmemoryDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  private final QuarkusVersionStoreAdvancedConfig config;

  public InmemoryDatabaseAdapterBuilder(QuarkusVersionStoreAdvancedConfig config) {
    this.config = config;
  }

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    return new InmemoryDatabaseAdapter(config.getRepositoryId());
  }
}
