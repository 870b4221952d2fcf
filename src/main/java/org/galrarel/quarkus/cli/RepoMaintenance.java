/*
 * Runs the database adapter's repository maintenance and prints each reported name with its count,
 * or a note that nothing was done.
 */
package org.galrarel.quarkus.cli;

import java.io.PrintWriter;
import java.util.Map;
import picocli.CommandLine.Command;

@Command(name = "repo-maintenance", description = "Compacts the global-state log of the repository.")
public class RepoMaintenance extends BaseCommand {

  @Override
  public Integer call() {
    warnOnInMemory();
    // The returned map gives counts by name; an empty map means nothing was done.
    Map<String, Long> result = databaseAdapter.repoMaintenance();
    PrintWriter out = spec.commandLine().getOut();
    if (result.isEmpty()) {
      out.println("Repository maintenance: nothing to do.");
    } else {
      out.println("Repository maintenance done:");
      // Each entry is printed on its own line, e.g. a name with a count of 3 prints as "  name:
      // 3".
      result.forEach((name, count) -> out.printf("  %s: %d%n", name, count));
    }
    return 0;
  }
}
