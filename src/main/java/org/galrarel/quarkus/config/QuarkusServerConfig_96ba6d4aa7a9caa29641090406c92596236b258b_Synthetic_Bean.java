/*
 * Makes the QuarkusServerConfig mapping available as a singleton synthetic bean that is also
 * injectable as ServerConfig. create unwraps the MicroProfile Config to SmallRyeConfig and asks it
 * for the mapping instance. get hands off to the Singleton context, so the mapping is looked up
 * once and shared afterwards. Bean identity rests on ID alone, through getIdentifier, equals and
 * hashCode.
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
import org.galrarel.services.config.ServerConfig;

/** Synthetic singleton bean of the {@link QuarkusServerConfig} config mapping. */
public class QuarkusServerConfig_96ba6d4aa7a9caa29641090406c92596236b258b_Synthetic_Bean implements InjectableBean, Supplier {

   /**
    * Any InjectableBean with this identifier counts as equal to this one.
    */
   private static final String ID = "96ba6d4aa7a9caa29641090406c92596236b258b";

   /**
    * Listing ServerConfig here lets code such as BaseCommand inject the interface type and receive
    * this mapping.
    */
   private final Set types = Sets.of(QuarkusServerConfig.class, ServerConfig.class, Object.class);

   @Override
   public QuarkusServerConfig create(CreationalContext creationalContext) {
      // getConfigMapping returns the mapping that SmallRyeConfig registered for this interface,
      // filled from galrarel.server.* with defaults applied.
      return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(QuarkusServerConfig.class);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      // A fresh creational context is made for this bean, and the Singleton context calls create
      // only when it holds no instance.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return QuarkusServerConfig.class;
   }

   @Override
   public Class<? extends Annotation> getScope() {
      // Singleton scope hands out the mapping object directly, with no proxy.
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
