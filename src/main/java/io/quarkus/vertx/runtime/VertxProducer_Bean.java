/*
 * Backs the application-scoped VertxProducer: create calls the no-argument constructor, and
 * get(ctx) asks the container's active ApplicationScoped context for the instance with a fresh
 * creational context of this bean, so one producer serves the whole application. Its identifier is
 * also named by the undeployVerticles observer as its declaring bean.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Bean for the application-scoped VertxProducer. */
public class VertxProducer_Bean implements InjectableBean, Supplier {

   private static final String ID = "26151128ac38f9bc3bae39c3d74d2b62ff51e516";

   private final Set types = Sets.of(VertxProducer.class, Object.class);

   @Override
   public VertxProducer create(CreationalContext ctx) {
      return new VertxProducer();
   }

   @Override
   public Object get(CreationalContext ctx) {
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      // get(ctx) picks the active context by this value, so the two must agree.
      return ApplicationScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return VertxProducer.class;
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
