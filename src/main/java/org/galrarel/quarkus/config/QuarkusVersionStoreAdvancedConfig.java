package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;
import java.util.Optional;

/** Settings that every store adapter reads. */
@ConfigMapping(prefix = "galrarel.version.store.advanced")
public interface QuarkusVersionStoreAdvancedConfig {

  /** Prefix of every key that an adapter stores, so that repositories can share one store. */
  @WithName("repository-id")
  Optional<String> repositoryId();

  /** The repository id; empty when none is set. */
  default String getRepositoryId() {
    // Callers never get null: an unset repository id becomes the empty string.
    return repositoryId().orElse("");
  }
}
