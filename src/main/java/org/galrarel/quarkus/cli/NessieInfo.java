/*
 * Prints the store type, the default branch, that branch's head hash, the number of commits
 * reachable from the head, and the store's no-ancestor hash.
 */
package org.galrarel.quarkus.cli;

import java.io.PrintWriter;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import picocli.CommandLine.Command;

@Command(name = "info", description = "Shows the version store and the head of the default branch.")
public class NessieInfo extends BaseCommand {

  @Override
  public Integer call() throws Exception {
    warnOnInMemory();
    // The head is resolved before anything is printed, so a failing lookup ends the command with
    // no partial report.
    Hash head = databaseAdapter.hashOnReference(BranchName.of(serverConfig.getDefaultBranch()));
    PrintWriter out = spec.commandLine().getOut();
    out.printf("Version-store type:    %s%n", versionStoreConfig.getVersionStoreType());
    out.printf("Default branch:        %s%n", serverConfig.getDefaultBranch());
    out.printf("Default branch head:   %s%n", head.asString());
    // commitLog(head) is counted in full, so the time taken grows with the length of the branch
    // history.
    out.printf("Commits on branch:     %d%n", databaseAdapter.commitLog(head).count());
    out.printf("No-ancestor hash:      %s%n", databaseAdapter.noAncestorHash().asString());
    return 0;
  }
}
