/*
 * Describes InmemoryDatabaseAdapterBuilder to the container as a dependent bean qualified
 * StoreType(INMEMORY) and Any, and builds a new one on each get. create resolves the advanced
 * configuration through its provider, the only dependency this builder has.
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

/** Dependent bean of {@link InmemoryDatabaseAdapterBuilder}, qualified {@code @StoreType(INMEMORY)} and {@code @Any}. */
public class InmemoryDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {

   private static final String ID = "dde64f4957d04e0a3b8d6b2f08696fa896741b38";

   private final Supplier configProvider;

   /**
    * Listing DatabaseAdapterBuilder among the types lets a lookup by that interface, as in
    * DatabaseAdapterProvider_Bean, include this bean.
    */
   private final Set types = Sets.of(InmemoryDatabaseAdapterBuilder.class, DatabaseAdapterBuilder.class, Object.class);

   private final Set qualifiers = Sets.of(new StoreType.Literal(VersionStoreType.INMEMORY), Any.Literal.INSTANCE);

   public InmemoryDatabaseAdapterBuilder_Bean(Supplier configProvider) {
      this.configProvider = configProvider;
   }

   @Override
   public InmemoryDatabaseAdapterBuilder create(CreationalContext creationalContext) {
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.configProvider.get();
      // The child creational context ties any dependent object created for the configuration to
      // this builder's context.
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      return new InmemoryDatabaseAdapterBuilder((QuarkusVersionStoreAdvancedConfig) arg0);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      Object instance = create(creationalContext);
      // If nothing dependent was created, the builder needs no registration and is simply
      // returned. Otherwise the parent takes it, so both are destroyed together.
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
      return InmemoryDatabaseAdapterBuilder.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   @Override
   public boolean equals(Object other) {
      // Two bean objects are equal exactly when their identifiers match, even if they are of
      // different classes.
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
