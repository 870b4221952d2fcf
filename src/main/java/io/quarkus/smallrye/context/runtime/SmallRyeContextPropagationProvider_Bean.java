/*
 * Creates SmallRyeContextPropagationProvider objects with the no-argument constructor. With no
 * scope override the bean is dependent, so each get(ctx) builds a new provider and nothing is
 * cached. get() returns the bean object itself, the form the getAllThreadContext producer bean
 * expects from its declaringProvider.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/** Dependent bean for SmallRyeContextPropagationProvider. */
public class SmallRyeContextPropagationProvider_Bean implements InjectableBean, Supplier {

   private static final String ID = "ebd8d2e234fe30ef91ad56fbe22532708a21ec71";

   private final Set types = Sets.of(SmallRyeContextPropagationProvider.class, Object.class);

   @Override
   public SmallRyeContextPropagationProvider create(CreationalContext ctx) {
      return new SmallRyeContextPropagationProvider();
   }

   @Override
   public Object get(CreationalContext ctx) {
      return create(ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getBeanClass() {
      return SmallRyeContextPropagationProvider.class;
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
