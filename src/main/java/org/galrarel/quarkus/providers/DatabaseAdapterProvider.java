/*
 * Turns the configured store type into one initialized DatabaseAdapter. It narrows the injected
 * set of all DatabaseAdapterBuilder beans to the one qualified with that type, asks it for an
 * adapter, and sets up the repository on the default branch.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.runtime.Startup;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/** Makes the {@link DatabaseAdapter} of the configured store type, with its repository initialized. */
@ApplicationScoped
public class DatabaseAdapterProvider {
  private final VersionStoreConfig storeConfig;
  private final ServerConfig serverConfig;
  private final Instance<DatabaseAdapterBuilder> databaseAdapterBuilder;

  public DatabaseAdapterProvider(VersionStoreConfig storeConfig, ServerConfig serverConfig,
      @Any Instance<DatabaseAdapterBuilder> databaseAdapterBuilder) {
    this.storeConfig = storeConfig;
    this.serverConfig = serverConfig;
    this.databaseAdapterBuilder = databaseAdapterBuilder;
  }

  @Produces
  @Singleton
  @Startup
  public DatabaseAdapter produceDatabaseAdapter() {
    // For example, a configured type of ROCKS matches the builder qualified @StoreType(ROCKS).
    // Instance.get fails if no builder carries that qualifier, or if more than one does.
    DatabaseAdapter databaseAdapter = databaseAdapterBuilder
        .select(new StoreType.Literal(storeConfig.getVersionStoreType())).get().newDatabaseAdapter();
    // Done before returning, so every injection point receives an adapter whose repository is
    // already set up on the default branch.
    databaseAdapter.initializeRepo(serverConfig.getDefaultBranch());
    return databaseAdapter;
  }
}
