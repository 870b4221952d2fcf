/*
 * Maps galrarel.server.* configuration onto ServerConfig so it can be injected as a bean.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

import org.galrarel.services.config.ServerConfig;

@ConfigMapping(prefix = "galrarel.server")
public interface QuarkusServerConfig extends ServerConfig {

  /**
   * Read from galrarel.server.default-branch; "main" when the key is not set.
   */
  @Override
  @WithName("default-branch")
  @WithDefault("main")
  String getDefaultBranch();
}
