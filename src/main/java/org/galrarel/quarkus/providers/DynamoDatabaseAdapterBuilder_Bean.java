/*
 * Describes DynamoDatabaseAdapterBuilder to the container as a dependent bean and builds it. Its
 * types include DatabaseAdapterBuilder, and its qualifiers are StoreType(DYNAMO) and Any, so
 * DatabaseAdapterProvider's Instance can select it when DYNAMO is configured. Every get call runs
 * create afresh, resolving the configuration and the client through their providers.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

/** Dependent bean of {@link DynamoDatabaseAdapterBuilder}, qualified {@code @StoreType(DYNAMO)} and {@code @Any}. */
public class DynamoDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {

   private static final String ID = "76bf8cafff815cfcf7525900d822de8b3ff90951";

   private final Supplier configProvider;

   private final Supplier clientProvider;

   private final Set types = Sets.of(DynamoDatabaseAdapterBuilder.class, DatabaseAdapterBuilder.class, Object.class);

   private final Set qualifiers = Sets.of(new StoreType.Literal(VersionStoreType.DYNAMO), Any.Literal.INSTANCE);

   public DynamoDatabaseAdapterBuilder_Bean(Supplier configProvider, Supplier clientProvider) {
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
   }

   @Override
   public DynamoDatabaseAdapterBuilder create(CreationalContext creationalContext) {
      // Each dependency is resolved under a child creational context, in constructor order:
      // configuration first, then client.
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.configProvider.get();
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.clientProvider.get();
      Object arg1 = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
      return new DynamoDatabaseAdapterBuilder((QuarkusVersionStoreAdvancedConfig) arg0, (DynamoDbClient) arg1);
   }

   /**
    * Dependent scope has no context that caches the object, so each call yields a new builder.
    */
   @Override
   public Object get(CreationalContext creationalContext) {
      Object instance = create(creationalContext);
      // The builder is registered with the parent only when creating it left dependent objects in
      // this context. Those objects are then destroyed along with whatever holds the builder.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Set getQualifiers() {
      return this.qualifiers;
   }

   @Override
   public Class getBeanClass() {
      return DynamoDatabaseAdapterBuilder.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof InjectableBean && ID.equals(((InjectableBean) other).getIdentifier());
   }

   @Override
   public int hashCode() {
      return ID.hashCode();
   }

   @Override
   public Object get() {
      return this;
   }
}
