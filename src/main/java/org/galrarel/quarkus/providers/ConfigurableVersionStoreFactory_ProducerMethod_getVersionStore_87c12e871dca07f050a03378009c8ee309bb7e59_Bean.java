/*
 * Describes to the container the VersionStore made by
 * ConfigurableVersionStoreFactory.getVersionStore(), in Singleton scope. A lookup goes through
 * get(CreationalContext), which asks the active Singleton context for the instance. That context
 * calls create only when it holds none, and create obtains the factory through the declaring bean
 * and calls its producer method. Equality and hashing rest on the identifier alone.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.galrarel.versioned.VersionStore;

/** Singleton producer-method bean of {@link ConfigurableVersionStoreFactory#getVersionStore()}. */
public class ConfigurableVersionStoreFactory_ProducerMethod_getVersionStore_87c12e871dca07f050a03378009c8ee309bb7e59_Bean implements InjectableBean, Supplier {

   private static final String ID = "1777142e403e53d39f2d77fd0c158953b8a26bd3";

   /**
    * Read each time getDeclaringBean runs, and its result is cast there to InjectableBean.
    */
   private final Supplier declaringProvider;

   /**
    * Bean types used in typesafe resolution: an injection point of type VersionStore or Object can
    * match this bean.
    */
   private final Set types = Sets.of(VersionStore.class, Object.class);

   public ConfigurableVersionStoreFactory_ProducerMethod_getVersionStore_87c12e871dca07f050a03378009c8ee309bb7e59_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public VersionStore create(CreationalContext creationalContext) {
      return ((ConfigurableVersionStoreFactory) getDeclaringBean().get(creationalContext)).getVersionStore();
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // The caller's creational context is not used; a fresh one owned by this bean is handed to
      // the Singleton context.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProvider.get();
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
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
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
