/*
 * Produces the VersionStore from the DatabaseAdapter injected through the constructor, as a
 * singleton that starts with the application.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.runtime.Startup;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/** Makes the {@link VersionStore} on the configured store's {@link DatabaseAdapter}. */
@ApplicationScoped
public class ConfigurableVersionStoreFactory {
  private final VersionStoreConfig storeConfig;
  private final DatabaseAdapter databaseAdapter;

  public ConfigurableVersionStoreFactory(VersionStoreConfig storeConfig, DatabaseAdapter databaseAdapter) {
    this.storeConfig = storeConfig;
    this.databaseAdapter = databaseAdapter;
  }

  @Produces
  @Singleton
  @Startup
  public VersionStore getVersionStore() {
    // Each call builds a new VersionStore, but Singleton scope means the container calls this
    // method once.
    return new VersionStore(databaseAdapter);
  }
}
