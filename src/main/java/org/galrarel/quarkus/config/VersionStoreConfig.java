/*
 * Maps galrarel.version.store.* to the store type used elsewhere, and
 * galrarel.version.store.rocks.* to the RocksDB path setting.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

@ConfigMapping(prefix = "galrarel.version.store")
public interface VersionStoreConfig {

  enum VersionStoreType {
    INMEMORY,
    ROCKS,
    MONGO,
    DYNAMO
  }

  /**
   * Read from galrarel.version.store.type; INMEMORY when the key is not set.
   */
  @WithName("type")
  @WithDefault("INMEMORY")
  VersionStoreType getVersionStoreType();

  @ConfigMapping(prefix = "galrarel.version.store.rocks")
  interface RocksVersionStoreConfig {

    /**
     * Read from galrarel.version.store.rocks.db-path; by default a galrarel-rocksdb directory
     * under java.io.tmpdir, expanded when the value is read.
     */
    @WithName("db-path")
    @WithDefault("${java.io.tmpdir}/galrarel-rocksdb")
    String getDbPath();
  }
}
