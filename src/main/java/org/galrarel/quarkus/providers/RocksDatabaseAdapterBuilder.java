/*
 * Supplies RocksDB-backed adapters when the configured store type is ROCKS. It pairs the
 * repository id from the advanced configuration with the injected RocksDB handle, such as the one
 * RocksDbSource produces.
 */
package org.galrarel.quarkus.providers;

import static org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.ROCKS;

import javax.enterprise.context.Dependent;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.rocks.RocksDatabaseAdapter;
import org.rocksdb.RocksDB;

/** RocksDB version store builder. */
@StoreType(ROCKS)
@Dependent
public class RocksDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  private final QuarkusVersionStoreAdvancedConfig config;
  private final RocksDB rocksDb;

  public RocksDatabaseAdapterBuilder(QuarkusVersionStoreAdvancedConfig config, RocksDB rocksDb) {
    this.config = config;
    this.rocksDb = rocksDb;
  }

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    // Adapters from repeated calls share this one handle, and this builder never closes it.
    return new RocksDatabaseAdapter(config.getRepositoryId(), rocksDb);
  }
}
