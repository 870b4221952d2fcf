package org.galrarel.services.config;

/** Server settings that the program reads. */
public interface ServerConfig {

  /** Name of the branch that a new repository is created with. */
  String getDefaultBranch();
}
