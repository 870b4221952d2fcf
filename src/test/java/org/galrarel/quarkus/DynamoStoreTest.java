/*
 * Runs the shared store round trip with the DYNAMO store type against a local HTTP server started
 * reflectively. Fixed region and static credentials settings let the client connect without any
 * outside account.
 */
package org.galrarel.quarkus;

import com.sun.net.httpserver.HttpServer;
import java.util.Map;
import org.junit.jupiter.api.Test;

class DynamoStoreTest {

  @Test
  void roundTrip() throws Exception {
    // stubs/ holds the stand-in server, in the default package
    HttpServer server = (HttpServer) Class.forName("DynamoDbStandIn").getMethod("start", int.class).invoke(null, 0);
    try {
      StoreRoundTrip.run(Map.of("galrarel.version.store.type", "DYNAMO",
          "quarkus.dynamodb.endpoint-override", "http://127.0.0.1:" + server.getAddress().getPort(),
          "quarkus.dynamodb.aws.region", "us-east-1",
          "quarkus.dynamodb.aws.credentials.type", "static",
          "quarkus.dynamodb.aws.credentials.static-provider.access-key-id", "test-key",
          "quarkus.dynamodb.aws.credentials.static-provider.secret-access-key", "test-secret"));
    } finally {
      // Stopping with delay 0 closes the server at once, and the finally block does it even when
      // the round trip fails.
      server.stop(0);
    }
  }
}
