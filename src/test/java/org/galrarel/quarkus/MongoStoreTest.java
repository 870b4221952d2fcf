/*
 * Runs the shared store round trip with the MONGO store type against an in-process MongoServer.
 * The server starts reflectively on a port the OS picks, and the connection string and database
 * name point at it.
 */
package org.galrarel.quarkus;

import de.bwaldvogel.mongo.MongoServer;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MongoStoreTest {

  @Test
  void roundTrip() throws Exception {
    // stubs/ holds the launcher, in the default package
    MongoServer server = (MongoServer) Class.forName("MongoServerLauncher").getMethod("start", int.class)
        .invoke(null, 0);
    try {
      StoreRoundTrip.run(Map.of("galrarel.version.store.type", "MONGO",
          "quarkus.mongodb.connection-string", "mongodb://127.0.0.1:" + server.getLocalAddress().getPort(),
          "quarkus.mongodb.database", "galrarel"));
    } finally {
      // The finally block shuts the server down even when an assertion fails.
      server.shutdownNow();
    }
  }
}
