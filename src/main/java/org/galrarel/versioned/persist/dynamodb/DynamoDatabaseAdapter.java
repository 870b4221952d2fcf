/*
 * Supplies the four storage primitives of the non-transactional adapter on a DynamoDB table. The
 * constructor makes sure the table exists and is ACTIVE before any call. Reads are strongly
 * consistent; insert and compare-and-swap are conditional puts, so DynamoDB decides the race on
 * each single item. Each record is one item: a string key in k and the bytes in v.
 */
package org.galrarel.versioned.persist.dynamodb;

import java.util.Map;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeDefinition;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.BillingMode;
import software.amazon.awssdk.services.dynamodb.model.ConditionalCheckFailedException;
import software.amazon.awssdk.services.dynamodb.model.KeySchemaElement;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.PutItemRequest;
import software.amazon.awssdk.services.dynamodb.model.ResourceInUseException;
import software.amazon.awssdk.services.dynamodb.model.ResourceNotFoundException;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;
import software.amazon.awssdk.services.dynamodb.model.TableStatus;

/** Keeps the records in one DynamoDB table (hash key {@code k}, bytes in {@code v}), made when missing. */
public class DynamoDatabaseAdapter extends NonTransactionalDatabaseAdapter {

  /**
   * One table for every repository; the repository id prefixed to each key by the base class keeps
   * their records apart.
   */
  public static final String TABLE = "galrarel_records";
  private static final String KEY = "k";
  private static final String VALUE = "v";
  /**
   * Holds only when no item with this key exists yet.
   */
  private static final String NOT_EXISTS = "attribute_not_exists(" + KEY + ")";

  private final DynamoDbClient client;

  public DynamoDatabaseAdapter(String repositoryId, DynamoDbClient client) {
    super(repositoryId);
    this.client = client;
    // Blocks until the table is ACTIVE, so the adapter is usable as soon as it is built.
    createTableIfMissing();
  }

  private void createTableIfMissing() {
    TableStatus status;
    try {
      // Throws ResourceNotFoundException when the table does not exist, which leads to creating
      // it.
      status = client.describeTable(b -> b.tableName(TABLE)).table().tableStatus();
    } catch (ResourceNotFoundException e) {
      try {
        status =
            client
                .createTable(
                    b ->
                        b.tableName(TABLE)
                            .attributeDefinitions(
                                AttributeDefinition.builder()
                                    .attributeName(KEY)
                                    .attributeType(ScalarAttributeType.S)
                                    .build())
                            .keySchema(
                                KeySchemaElement.builder()
                                    .attributeName(KEY)
                                    .keyType(KeyType.HASH)
                                    .build())
                            .billingMode(BillingMode.PAY_PER_REQUEST))
                .tableDescription()
                .tableStatus();
      } catch (ResourceInUseException raced) {
        // Another process created the table between the describe and the create; waiting for it to
        // become active is enough.
        status = TableStatus.CREATING;
      }
    }
    // Polls every 200 ms until the table reports ACTIVE.
    while (status != TableStatus.ACTIVE) {
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
        // Restores the interrupt flag before giving up, so callers up the stack can still see it.
        Thread.currentThread().interrupt();
        throw new IllegalStateException("Interrupted while waiting for table " + TABLE, e);
      }
      status = client.describeTable(b -> b.tableName(TABLE)).table().tableStatus();
    }
  }

  @Override
  protected byte[] fetch(String key) {
    Map<String, AttributeValue> item =
        client.getItem(b -> b.tableName(TABLE).key(keyOf(key)).consistentRead(true)).item();
    // A missing key gives no item or an empty one; both map to null, as fetch requires.
    return item == null || item.isEmpty() ? null : item.get(VALUE).b().asByteArray();
  }

  @Override
  protected void insert(String key, byte[] value) {
    // The condition makes DynamoDB throw ConditionalCheckFailedException when the key exists,
    // which is the failure insert must report.
    client.putItem(put(key, value).conditionExpression(NOT_EXISTS).build());
  }

  @Override
  protected void delete(String key) {
    // Deleting a key that is not there does nothing.
    client.deleteItem(b -> b.tableName(TABLE).key(keyOf(key)));
  }

  @Override
  protected boolean compareAndSwap(String key, byte[] expected, byte[] update) {
    PutItemRequest.Builder put = put(key, update);
    // With no expected record, the swap may only create the item.
    if (expected == null) {
      put.conditionExpression(NOT_EXISTS);
    } else {
      // Binary attributes compare by their bytes, so the put happens only when the stored v equals
      // the expected array.
      put.conditionExpression(VALUE + " = :expected")
          .expressionAttributeValues(Map.of(":expected", bytes(expected)));
    }
    try {
      client.putItem(put.build());
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }

  /**
   * Returns the unbuilt builder so each caller can add its own condition before building.
   */
  private static PutItemRequest.Builder put(String key, byte[] value) {
    return PutItemRequest.builder()
        .tableName(TABLE)
        .item(Map.of(KEY, AttributeValue.builder().s(key).build(), VALUE, bytes(value)));
  }

  private static Map<String, AttributeValue> keyOf(String key) {
    return Map.of(KEY, AttributeValue.builder().s(key).build());
  }

  private static AttributeValue bytes(byte[] value) {
    return AttributeValue.builder().b(SdkBytes.fromByteArray(value)).build();
  }
}
