/*
 * Describes RocksDbSource to the container as an application-scoped bean and constructs it with
 * the RocksDB configuration. get hands each lookup to the active ApplicationScoped context, which
 * calls create only when it holds no instance. The RocksDB producer and disposer therefore run
 * against that one object.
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

import org.galrarel.quarkus.config.VersionStoreConfig.RocksVersionStoreConfig;

/** Application-scoped bean of {@link RocksDbSource}, which declares the RocksDB producer and disposer. */
public class RocksDbSource_Bean implements InjectableBean, Supplier {

   private static final String ID = "ca5f080f929112f9691786915c0757f31bf3a018";

   /**
    * Unwrapped in create to the provider of RocksVersionStoreConfig, the source's only dependency.
    */
   private final Supplier rocksConfigProvider;

   private final Set types = Sets.of(RocksDbSource.class, Object.class);

   public RocksDbSource_Bean(Supplier rocksConfigProvider) {
      this.rocksConfigProvider = rocksConfigProvider;
   }

   @Override
   public RocksDbSource create(CreationalContext creationalContext) {
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.rocksConfigProvider.get();
      // The child creational context ties any dependent object made for the configuration to this
      // bean's context.
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      return new RocksDbSource((RocksVersionStoreConfig) arg0);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // The caller's creational context is not passed on; a new one owned by this bean is given to
      // the scope's context.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return RocksDbSource.class;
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
