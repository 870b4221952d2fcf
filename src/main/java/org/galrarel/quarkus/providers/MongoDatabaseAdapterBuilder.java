/*
 * Supplies MongoDB-backed adapters when the configured store type is MONGO. The database name
 * comes from the quarkus.mongodb.database property when the builder is constructed. The client is
 * fetched from the container only when newDatabaseAdapter runs.
 */
package org.galrarel.quarkus.providers;

import static org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.MONGO;

import io.quarkus.arc.Arc;
import io.quarkus.mongodb.runtime.MongoClientBeanUtil;
import io.quarkus.mongodb.runtime.MongoClients;
import javax.enterprise.context.Dependent;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.mongodb.MongoDatabaseAdapter;

/** MongoDB version store builder; its client is the container's default MongoDB client. */
@StoreType(MONGO)
@Dependent
public class MongoDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  private final QuarkusVersionStoreAdvancedConfig config;
  private final String databaseName;

  public MongoDatabaseAdapterBuilder(QuarkusVersionStoreAdvancedConfig config,
      @ConfigProperty(name = "quarkus.mongodb.database") String databaseName) {
    this.config = config;
    this.databaseName = databaseName;
  }

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    // Looked up through Arc.container() at call time rather than through the constructor, so this
    // needs a running container.
    MongoClients clients = Arc.container().instance(MongoClients.class).get();
    // The default-named client is asked for the database called databaseName. The adapter is bound
    // to that database and the configured repository id.
    return new MongoDatabaseAdapter(config.getRepositoryId(),
        clients.createMongoClient(MongoClientBeanUtil.DEFAULT_MONGOCLIENT_NAME).getDatabase(databaseName));
  }
}
