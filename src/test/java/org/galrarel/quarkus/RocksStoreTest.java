/*
 * Runs the shared store round trip with the ROCKS store type, with the database path set to a
 * not-yet-created "db" directory inside a new temporary directory, so every run starts from an
 * empty store.
 */
package org.galrarel.quarkus;

import java.nio.file.Files;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RocksStoreTest {

  @Test
  void roundTrip() throws Exception {
    StoreRoundTrip.run(Map.of("galrarel.version.store.type", "ROCKS",
        "galrarel.version.store.rocks.db-path", Files.createTempDirectory("rocks").resolve("db").toString()));
  }
}
