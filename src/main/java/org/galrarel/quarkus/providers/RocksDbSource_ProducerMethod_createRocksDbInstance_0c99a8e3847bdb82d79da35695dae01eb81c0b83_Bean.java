/*
 * Produces the RocksDB instance as a singleton bean by calling createRocksDbInstance on the
 * RocksDbSource bean, and disposes of it through that bean's close. Lookups go through the
 * container's Singleton context, which holds the instance once created and otherwise creates it
 * through create. Both create and destroy resolve the declaring RocksDbSource bean through a
 * supplier, at the moment they run. Equality and hashing rest on the fixed identifier alone.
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

import org.rocksdb.AbstractImmutableNativeReference;
import org.rocksdb.AbstractNativeReference;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksObject;

/**
 * Singleton producer-method bean of {@link RocksDbSource#createRocksDbInstance()}; destroying it (at
 * container shut-down) calls the disposer {@link RocksDbSource#close(RocksDB)}.
 */
public class RocksDbSource_ProducerMethod_createRocksDbInstance_0c99a8e3847bdb82d79da35695dae01eb81c0b83_Bean implements InjectableBean, Supplier {

   /**
    * Identifier that equals and hashCode compare, so any bean object carrying it counts as this
    * bean.
    */
   private static final String ID = "e475849c91b5f3f27bb3b77fd391e6b2f5affa1c";

   /**
    * Resolved on each call to getDeclaringBean, not at construction.
    */
   private final Supplier declaringProvider;

   /**
    * Every type the produced instance can be injected as: RocksDB and its supertypes up to Object.
    */
   private final Set types = Sets.of(RocksDB.class, RocksObject.class, AbstractImmutableNativeReference.class,
         AbstractNativeReference.class, AutoCloseable.class, Object.class);

   public RocksDbSource_ProducerMethod_createRocksDbInstance_0c99a8e3847bdb82d79da35695dae01eb81c0b83_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public RocksDB create(CreationalContext creationalContext) {
      return declaring(creationalContext).createRocksDbInstance();
   }

   @Override
   public void destroy(Object instance, CreationalContext creationalContext) {
      // The finally block releases the creational context even when close throws.
      try {
         declaring(creationalContext).close((RocksDB) instance);
      } finally {
         creationalContext.release();
      }
   }

   /**
    * Gets the RocksDbSource instance from its own bean, passing on the creational context of this
    * call.
    */
   private RocksDbSource declaring(CreationalContext creationalContext) {
      return (RocksDbSource) getDeclaringBean().get(creationalContext);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // Per CDI, the Singleton context returns the instance it holds and only calls create when it
      // holds none; the context passed in here is not used.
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
      return RocksDbSource.class;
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
      // Matches any InjectableBean with the same identifier, not only objects of this class.
      return other instanceof InjectableBean && ID.equals(((InjectableBean) other).getIdentifier());
   }

   @Override
   public int hashCode() {
      return ID.hashCode();
   }

   /**
    * Returns itself, so the bean can act as its own Supplier.
    */
   @Override
   public Object get() {
      return this;
   }
}
