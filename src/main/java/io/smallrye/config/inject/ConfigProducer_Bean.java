/*
 * Makes ConfigProducer available as an application-scoped bean: create builds it with its
 * no-argument constructor, and get goes through the active ApplicationScoped context. The
 * producer-method beans of ConfigProducer obtain their declaring instance through this bean.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Bean for the application-scoped ConfigProducer. */
public class ConfigProducer_Bean implements InjectableBean, Supplier {

   /**
    * Identity for equals and hashCode; any InjectableBean with this identifier counts as equal.
    */
   private static final String ID = "6e980d12296da10b0091be87bd6d39b111ac5923";

   /**
    * The bean matches only ConfigProducer and Object.
    */
   private final Set types = Sets.of(ConfigProducer.class, Object.class);

   @Override
   public ConfigProducer create(CreationalContext ctx) {
      // Takes no dependencies, so the creational context is not read.
      return new ConfigProducer();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The ApplicationScoped context holds one instance and calls create only when it has none.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return ConfigProducer.class;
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
