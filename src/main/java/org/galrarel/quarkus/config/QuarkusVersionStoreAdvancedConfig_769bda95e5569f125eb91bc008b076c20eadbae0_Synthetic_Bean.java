/*
 * Makes the QuarkusVersionStoreAdvancedConfig mapping available as a singleton synthetic bean.
 * create unwraps the MicroProfile Config to SmallRyeConfig and obtains the mapping for the
 * interface. get hands off to the Singleton context, so every injection point receives the same
 * mapping. equals and hashCode rely only on ID, so identity does not depend on which object is
 * compared.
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

/** Synthetic singleton bean of the {@link QuarkusVersionStoreAdvancedConfig} config mapping. */
public class QuarkusVersionStoreAdvancedConfig_769bda95e5569f125eb91bc008b076c20eadbae0_Synthetic_Bean implements InjectableBean, Supplier {

   /**
    * Identifier shared by getIdentifier, equals and hashCode.
    */
   private static final String ID = "769bda95e5569f125eb91bc008b076c20eadbae0";

   /**
    * Only the mapping interface and Object match; the bean offers no other supertype.
    */
   private final Set types = Sets.of(QuarkusVersionStoreAdvancedConfig.class, Object.class);

   @Override
   public QuarkusVersionStoreAdvancedConfig create(CreationalContext creationalContext) {
      // The mapping reads galrarel.version.store.advanced.*; an unset repository-id comes back as
      // an empty Optional.
      return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(QuarkusVersionStoreAdvancedConfig.class);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // The Singleton context calls create the first time and returns the stored mapping on later
      // calls.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return QuarkusVersionStoreAdvancedConfig.class;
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
