/*
 * Supplies DynamoDB-backed adapters when the configured store type is DYNAMO. It combines the
 * repository id from the advanced configuration with the injected DynamoDB client.
 */
package org.galrarel.quarkus.providers;

import static org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.DYNAMO;

import javax.enterprise.context.Dependent;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.dynamodb.DynamoDatabaseAdapter;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

/** DynamoDB version store builder. */
@StoreType(DYNAMO)
@Dependent
public class DynamoDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  private final QuarkusVersionStoreAdvancedConfig config;
  private final DynamoDbClient client;

  public DynamoDatabaseAdapterBuilder(QuarkusVersionStoreAdvancedConfig config, DynamoDbClient client) {
    this.config = config;
    this.client = client;
  }

  /**
   * Each call makes a new adapter, and adapters from repeated calls share the one client held by
   * this builder.
   */
  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    return new DynamoDatabaseAdapter(config.getRepositoryId(), client);
  }
}
