package org.galrarel.quarkus.cli;

import java.util.concurrent.Callable;
import javax.inject.Inject;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Spec;

/** What every command of the program gets: the store, its settings and picocli's spec. */
public abstract class BaseCommand implements Callable<Integer> {

  /**
   * Filled by the container before picocli invokes call(), so subclasses can use these fields in
   * call().
   */
  @Inject DatabaseAdapter databaseAdapter;

  @Inject ServerConfig serverConfig;

  @Inject VersionStoreConfig versionStoreConfig;

  @Spec CommandSpec spec;

  /**
   * With usageHelp set, picocli prints help for -h or --help and does not run call().
   */
  @Option(names = {"-h", "--help"}, usageHelp = true, description = "Show this help message and exit.")
  boolean usageHelpRequested;

  /** Tells the user that the in-memory store starts empty and is lost at exit. */
  protected void warnOnInMemory() {
    // Only the in-memory type warns. The text goes to the command's out writer, not to standard
    // error.
    if (versionStoreConfig.getVersionStoreType() == VersionStoreType.INMEMORY) {
      spec.commandLine().getOut().println(
          "WARNING: the in-memory version store is used: it starts empty and its contents are discarded when the program exits.");
    }
  }
}
