/*
 * Makes the RocksVersionStoreConfig mapping available as a singleton synthetic bean. create
 * unwraps the MicroProfile Config to SmallRyeConfig and asks it for the mapping of the nested
 * interface. get hands off to the Singleton context, so the mapping is built once and the same
 * object is shared. As with the other beans here, equals and hashCode rest only on ID.
 */
package org.galrarel.quarkus.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.config.SmallRyeConfig;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/** Synthetic singleton bean of the {@link VersionStoreConfig.RocksVersionStoreConfig} config mapping. */
public class VersionStoreConfig_RocksVersionStoreConfig_4142393518624ea26c7b3fc30e10cbb5929d9d44_Synthetic_Bean implements InjectableBean, Supplier {

   /**
    * Two InjectableBean objects with this identifier compare as equal.
    */
   private static final String ID = "4142393518624ea26c7b3fc30e10cbb5929d9d44";

   /**
    * Only the nested mapping type and Object match; the outer VersionStoreConfig is not among
    * them.
    */
   private final Set types = Sets.of(VersionStoreConfig.RocksVersionStoreConfig.class, Object.class);

   @Override
   public VersionStoreConfig.RocksVersionStoreConfig create(CreationalContext creationalContext) {
      // The nested interface has its own @ConfigMapping prefix, so it gets its own mapping object,
      // separate from VersionStoreConfig.
      return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(VersionStoreConfig.RocksVersionStoreConfig.class);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // A fresh creational context is made each time, and the Singleton context decides whether
      // create runs.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return VersionStoreConfig.RocksVersionStoreConfig.class;
   }

   @Override
   public Class<? extends Annotation> getScope() {
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.SYNTHETIC;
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
