/*
 * Describes RocksDatabaseAdapterBuilder to the container as a dependent bean and builds a new one
 * on each get. Its types include DatabaseAdapterBuilder, and its qualifiers are StoreType(ROCKS)
 * and Any. create resolves the configuration and a RocksDB handle through their providers, so
 * resolving this builder also resolves that handle.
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
import org.rocksdb.RocksDB;

/** Dependent bean of {@link RocksDatabaseAdapterBuilder}, qualified {@code @StoreType(ROCKS)} and {@code @Any}. */
public class RocksDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {

   private static final String ID = "473e37dab46506b4da8fc9413d23c0f8c1c9b956";

   private final Supplier configProvider;

   private final Supplier rocksDbProvider;

   private final Set types = Sets.of(RocksDatabaseAdapterBuilder.class, DatabaseAdapterBuilder.class, Object.class);

   /**
    * With ROCKS configured, DatabaseAdapterProvider's select compares its StoreType literal with
    * this one and picks this bean.
    */
   private final Set qualifiers = Sets.of(new StoreType.Literal(VersionStoreType.ROCKS), Any.Literal.INSTANCE);

   public RocksDatabaseAdapterBuilder_Bean(Supplier configProvider, Supplier rocksDbProvider) {
      this.configProvider = configProvider;
      this.rocksDbProvider = rocksDbProvider;
   }

   @Override
   public RocksDatabaseAdapterBuilder create(CreationalContext creationalContext) {
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.configProvider.get();
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      // Resolved under a child creational context after the configuration, matching the order of
      // the constructor's parameters.
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.rocksDbProvider.get();
      Object arg1 = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
      return new RocksDatabaseAdapterBuilder((QuarkusVersionStoreAdvancedConfig) arg0, (RocksDB) arg1);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // Nothing caches a dependent builder, so each get runs create and returns a new object.
      Object instance = create(creationalContext);
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         // Registration with the parent happens only when creation produced dependent objects that
         // must be destroyed with the builder.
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
      return RocksDatabaseAdapterBuilder.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   /**
    * Equality compares identifiers only, so any InjectableBean that reports this ID counts as
    * equal.
    */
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
