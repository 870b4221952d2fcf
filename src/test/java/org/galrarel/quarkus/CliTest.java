/*
 * Runs the program in a separate JVM for each case and checks what it prints. The cases cover
 * top-level usage listing the four subcommands, help for info, a generated completion script, a
 * nonzero exit for an unknown command, and the info report on the in-memory store under the
 * default and an overridden default branch. Each run starts a new process, so the in-memory store
 * is always empty.
 */
package org.galrarel.quarkus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

/** The program as a user starts it: usage, help, completion and {@code info}. */
class CliTest {

  /**
   * Sixty-four zeros: the hash text that info prints both as the no-ancestor hash and as the head
   * of a branch without commits.
   */
  private static final String NO_ANCESTOR = "0".repeat(64);

  @Test
  void usageHelpAndCompletion() throws Exception {
    // With no subcommand, the program must still exit with 0 and print a listing that names every
    // subcommand.
    Programs.Run usage = Programs.run(Map.of());
    assertEquals(0, usage.exitCode, usage.output);
    for (String command : new String[] {"help", "info", "repo-maintenance", "generate-completion"}) {
      assertTrue(usage.output.contains(command), usage.output);
    }

    Programs.Run help = Programs.run(Map.of(), "help", "info");
    assertEquals(0, help.exitCode, help.output);
    assertTrue(help.output.contains("Usage: galrarel info"), help.output);

    Programs.Run completion = Programs.run(Map.of(), "generate-completion");
    assertEquals(0, completion.exitCode, completion.output);
    // "complete -F" appears in a bash completion script, where it binds a function to the command.
    assertTrue(completion.output.contains("complete -F"), completion.output);

    Programs.Run unknown = Programs.run(Map.of(), "no-such-command");
    assertNotEquals(0, unknown.exitCode, unknown.output);
    assertTrue(unknown.output.contains("Unmatched argument"), unknown.output);
  }

  @Test
  void infoOnTheInMemoryStore() throws Exception {
    Programs.Run info = Programs.run(Map.of(), "info");
    assertEquals(0, info.exitCode, info.output);
    int warning = info.output.indexOf("WARNING: the in-memory version store");
    // The warning must come before the store-type line; if the type line is missing, indexOf
    // returns -1 and the check fails too.
    assertTrue(warning >= 0 && warning < info.output.indexOf("Version-store type:    INMEMORY"), info.output);
    assertTrue(info.output.contains("Default branch:        main"), info.output);
    // A fresh process on the in-memory store has no commits, so the head equals the no-ancestor
    // hash.
    assertTrue(info.output.contains("Default branch head:   " + NO_ANCESTOR), info.output);
    assertTrue(info.output.contains("Commits on branch:     0"), info.output);
    assertTrue(info.output.contains("No-ancestor hash:      " + NO_ANCESTOR), info.output);

    // The default branch is read from a system property, which run passes to the child with -D.
    Programs.Run dev = Programs.run(Map.of("galrarel.server.default-branch", "dev"), "info");
    assertEquals(0, dev.exitCode, dev.output);
    assertTrue(dev.output.contains("Default branch:        dev"), dev.output);
  }
}
