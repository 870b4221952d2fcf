/*
 * Starts an in-memory MongoDB-protocol server for tests and tries: no MongoDB server package is
 * available here, so mongo-java-server (de.bwaldvogel, memory backend) plays its part. It binds
 * 127.0.0.1 only; data is lost when it stops.
 *
 * Run: java -cp <mongo-java-server jars, netty, slf4j> stubs/MongoServerLauncher.java [port]
 *      (port 0 or none = any free port; prints the port)
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServerLauncher {

  public static void main(String[] args) throws InterruptedException {
    MongoServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(server.getLocalAddress().getPort());
    Thread.currentThread().join();
  }

  /** Starts a server on 127.0.0.1 (port 0: any free port); stop it with {@code shutdownNow()}. */
  public static MongoServer start(int port) {
    MongoServer server = new MongoServer(new MemoryBackend());
    server.bind("127.0.0.1", port);
    return server;
  }
}
