/*
 * Produces one RocksDB handle per container, in Singleton scope, so every builder that injects
 * RocksDB shares it. The disposer closes that handle when the container destroys it.
 */
package org.galrarel.quarkus.providers;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.VersionStoreConfig.RocksVersionStoreConfig;
import org.rocksdb.Options;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** Opens the RocksDB database at the configured path. */
@ApplicationScoped
public class RocksDbSource {
  private final RocksVersionStoreConfig rocksConfig;

  public RocksDbSource(RocksVersionStoreConfig rocksConfig) {
    this.rocksConfig = rocksConfig;
  }

  @Produces
  @Singleton
  public RocksDB createRocksDbInstance() {
    RocksDB.loadLibrary();
    // The options are needed only to open the database and are closed when this block ends.
    // setCreateIfMissing lets the first start create a new database.
    try (Options options = new Options().setCreateIfMissing(true)) {
      Path path = Path.of(rocksConfig.getDbPath());
      // Creates the directory and any missing parents, and succeeds if the directory already
      // exists. A file in its place fails with an IOException, which is rethrown as
      // IllegalStateException with the path.
      Files.createDirectories(path);
      return RocksDB.open(options, path.toString());
    } catch (RocksDBException | java.io.IOException e) {
      throw new IllegalStateException("Cannot open the RocksDB database at " + rocksConfig.getDbPath(), e);
    }
  }

  /** Closes the database when the container shuts down. */
  public void close(@Disposes RocksDB rocksDb) {
    rocksDb.close();
  }
}
