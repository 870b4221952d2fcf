package org.galrarel.quarkus;

import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import picocli.CommandLine;

/** Starts the program as a user does (a new process) or as an embedding program does (this one). */
final class Programs {

  /** What a run printed and its exit code. */
  static final class Run {
    final int exitCode;
    final String output;

    Run(int exitCode, String output) {
      this.exitCode = exitCode;
      this.output = output;
    }
  }

  private Programs() {}

  /** Runs {@code GeneratedMain} in a new JVM with the given system properties. */
  static Run run(Map<String, String> properties, String... args) throws Exception {
    List<String> command = new ArrayList<>(List.of(
        System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
    // Each property becomes a -D option; ProcessBuilder passes arguments without a shell, so
    // values need no quoting.
    properties.forEach((k, v) -> command.add("-D" + k + "=" + v));
    command.add("io.quarkus.runner.GeneratedMain");
    command.addAll(List.of(args));
    // Standard error is merged, so output holds log lines and error text as well as stdout.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // Reading to end of stream first keeps the child from blocking on a full pipe before waitFor.
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (!process.waitFor(2, TimeUnit.MINUTES)) {
      process.destroyForcibly();
    }
    return new Run(process.exitValue(), output);
  }

  /** Starts the program in this JVM (once per JVM) with the given system properties. */
  static Application start(Map<String, String> properties) {
    // These system properties stay set for the rest of the JVM, so a second start would see them.
    properties.forEach(System::setProperty);
    Application application = new ApplicationImpl();
    application.start(new String[0]);
    return application;
  }

  /** Runs a command through the container's command line. */
  static Run execute(String... args) {
    CommandLine commandLine = Arc.container().instance(CommandLine.class).get();
    StringWriter out = new StringWriter();
    commandLine.setOut(new PrintWriter(out));
    int exitCode = commandLine.execute(args);
    return new Run(exitCode, out.toString());
  }
}
