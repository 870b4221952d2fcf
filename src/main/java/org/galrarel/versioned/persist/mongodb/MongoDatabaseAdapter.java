/*
 * Supplies the four storage primitives of the non-transactional adapter on a MongoDB collection,
 * one document per record with the key as _id. Uniqueness of _id makes insert fail on an existing
 * key, and compare-and-swap is a filtered replace that matches only the expected bytes.
 */
package org.galrarel.versioned.persist.mongodb;

import com.mongodb.ErrorCategory;
import com.mongodb.MongoWriteException;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import org.bson.Document;
import org.bson.types.Binary;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;

/** Keeps the records in one MongoDB collection, as documents {@code {_id: key, v: bytes}}. */
public class MongoDatabaseAdapter extends NonTransactionalDatabaseAdapter {

  /**
   * One collection for all repositories; keys carry the repository id prefix.
   */
  public static final String COLLECTION = "galrarel_records";
  private static final String ID = "_id";
  private static final String VALUE = "v";

  private final MongoCollection<Document> records;

  public MongoDatabaseAdapter(String repositoryId, MongoDatabase database) {
    super(repositoryId);
    this.records = database.getCollection(COLLECTION);
  }

  @Override
  protected byte[] fetch(String key) {
    Document doc = records.find(Filters.eq(ID, key)).first();
    // No document means no record; the value is read back as BSON binary.
    return doc == null ? null : doc.get(VALUE, Binary.class).getData();
  }

  @Override
  protected void insert(String key, byte[] value) {
    // Inserting an _id that already exists throws MongoWriteException, which is how insert refuses
    // an existing record.
    records.insertOne(record(key, value));
  }

  @Override
  protected void delete(String key) {
    // Deleting an absent key does nothing.
    records.deleteOne(Filters.eq(ID, key));
  }

  @Override
  protected boolean compareAndSwap(String key, byte[] expected, byte[] update) {
    if (expected == null) {
      try {
        records.insertOne(record(key, update));
        return true;
      } catch (MongoWriteException e) {
        // A duplicate key means another writer created the record first, so this swap lost; other
        // write errors propagate.
        if (e.getError().getCategory() == ErrorCategory.DUPLICATE_KEY) {
          return false;
        }
        throw e;
      }
    }
    // The filter matches only when the stored v equals the expected bytes; the replacement keeps
    // the same _id, and a match count of 1 means the swap happened.
    return records
            .replaceOne(
                Filters.and(Filters.eq(ID, key), Filters.eq(VALUE, new Binary(expected))),
                record(key, update))
            .getMatchedCount()
        == 1;
  }

  private static Document record(String key, byte[] value) {
    return new Document(ID, key).append(VALUE, new Binary(value));
  }
}
