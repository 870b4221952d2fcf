/*
 * Top command of the picocli CLI, carrying the info, repo-maintenance, help and completion
 * subcommands; run alone, it prints its usage.
 */
package org.galrarel.quarkus.cli;

import io.quarkus.picocli.runtime.annotations.TopCommand;
import picocli.AutoComplete.GenerateCompletion;
import picocli.CommandLine.Command;
import picocli.CommandLine.HelpCommand;

/** The top command: without a subcommand it prints its usage. */
@TopCommand
@Command(name = "galrarel", description = "Maintenance of a galrarel version store.",
    subcommands = {HelpCommand.class, NessieInfo.class, RepoMaintenance.class, GenerateCompletion.class})
public class NessieCli extends BaseCommand {

  @Override
  public Integer call() {
    // Usage goes to the command line's configured output writer and not straight to System.out.
    spec.commandLine().usage(spec.commandLine().getOut());
    // Exit code 0 even though no work is done.
    return 0;
  }
}
