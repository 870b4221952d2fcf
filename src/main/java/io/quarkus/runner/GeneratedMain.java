package io.quarkus.runner;

import io.quarkus.picocli.runtime.PicocliRunner;
import io.quarkus.runtime.Quarkus;

/** The program's main class: runs the picocli command through Quarkus. */
public class GeneratedMain {

  public static void main(String[] args) {
    // Quarkus.run starts the application and hands these arguments to PicocliRunner.
    Quarkus.run(PicocliRunner.class, args);
  }
}
