/*
 * Makes ConfigurableVersionStoreFactory available as an application-scoped bean. create resolves
 * its two constructor arguments, the VersionStoreConfig and the DatabaseAdapter, from the
 * suppliers given at construction, then calls the factory's constructor. get goes through the
 * ApplicationScoped context, so create runs only when that context has no instance. Identity rests
 * on ID through getIdentifier, equals and hashCode.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/** Application-scoped bean of {@link ConfigurableVersionStoreFactory}. */
public class ConfigurableVersionStoreFactory_Bean implements InjectableBean, Supplier {

   private static final String ID = "54d8e0d8676ebbfd56de2372ca06c796c07f5a65";

   /**
    * Yields the reference provider for VersionStoreConfig, the factory's first constructor
    * argument.
    */
   private final Supplier storeConfigProvider;

   /**
    * Yields the reference provider for DatabaseAdapter, the second constructor argument.
    */
   private final Supplier databaseAdapterProvider;

   /**
    * Only the factory class and Object match; VersionStore comes from the factory's producer
    * method and is not a type of this bean.
    */
   private final Set types = Sets.of(ConfigurableVersionStoreFactory.class, Object.class);

   public ConfigurableVersionStoreFactory_Bean(Supplier storeConfigProvider, Supplier databaseAdapterProvider) {
      this.storeConfigProvider = storeConfigProvider;
      this.databaseAdapterProvider = databaseAdapterProvider;
   }

   @Override
   public ConfigurableVersionStoreFactory create(CreationalContext creationalContext) {
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.storeConfigProvider.get();
      // Each argument gets a child creational context of this one, so objects made for it are
      // released along with the factory.
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.databaseAdapterProvider.get();
      Object arg1 = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
      // The arguments are resolved in constructor order, config first, and cast to the parameter
      // types.
      return new ConfigurableVersionStoreFactory((VersionStoreConfig) arg0, (DatabaseAdapter) arg1);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // The ApplicationScoped context holds the factory, and the passed context is replaced by a
      // fresh one for this bean.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return ConfigurableVersionStoreFactory.class;
   }

   @Override
   public Class<? extends Annotation> getScope() {
      return ApplicationScoped.class;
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
