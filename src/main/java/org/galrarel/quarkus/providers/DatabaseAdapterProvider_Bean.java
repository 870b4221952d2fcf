/*
 * Describes DatabaseAdapterProvider to the container as an application-scoped bean and constructs
 * it. create resolves the store and server configuration through their providers, then passes in
 * an Instance over every DatabaseAdapterBuilder bean. get defers to the active ApplicationScoped
 * context, which calls create only when it holds no instance yet.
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
import javax.enterprise.inject.Any;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;

/**
 * Application-scoped bean of {@link DatabaseAdapterProvider}; its {@code @Any Instance<DatabaseAdapterBuilder>}
 * is the container's selection of all builder beans.
 */
public class DatabaseAdapterProvider_Bean implements InjectableBean, Supplier {

   /**
    * The DatabaseAdapterProvider start-up observer gives this same string as its declaring bean's
    * identifier. equals and hashCode use it alone.
    */
   private static final String ID = "abdff85cc6a5a4e381953a85c93d45a72a2a6ed3";

   /**
    * Unwrapped in create to an InjectableReferenceProvider, and each such provider yields one
    * constructor argument.
    */
   private final Supplier storeConfigProvider;

   private final Supplier serverConfigProvider;

   private final Set types = Sets.of(DatabaseAdapterProvider.class, Object.class);

   public DatabaseAdapterProvider_Bean(Supplier storeConfigProvider, Supplier serverConfigProvider) {
      this.storeConfigProvider = storeConfigProvider;
      this.serverConfigProvider = serverConfigProvider;
   }

   @Override
   public DatabaseAdapterProvider create(CreationalContext creationalContext) {
      // Each argument is fetched under a child of the given creational context, so dependent
      // objects it creates are tracked with this bean. The order, store config then server config,
      // follows the constructor's parameters.
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.storeConfigProvider.get();
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.serverConfigProvider.get();
      Object arg1 = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
      // The Any qualifier makes every builder visible, whatever its StoreType, so
      // produceDatabaseAdapter can later narrow the set by the configured type.
      return new DatabaseAdapterProvider((VersionStoreConfig) arg0, (ServerConfig) arg1,
            Arc.container().select(DatabaseAdapterBuilder.class, Any.Literal.INSTANCE));
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return DatabaseAdapterProvider.class;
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
