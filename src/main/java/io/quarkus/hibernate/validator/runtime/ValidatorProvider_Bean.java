/*
 * Tells the Arc container how to create and look up the ValidatorProvider. create(ctx) builds it
 * with no arguments, and get(ctx) fetches it through the ApplicationScoped context, which creates
 * it only on first need. The factory producer-method bean in this package reaches the provider
 * through this bean.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Bean for the application-scoped ValidatorProvider. */
public class ValidatorProvider_Bean implements InjectableBean, Supplier {

   private static final String ID = "2add03542ce385de9ae43b9b37d1137370f8aaf2";

   private final Set types = Sets.of(ValidatorProvider.class, Object.class);

   @Override
   public ValidatorProvider create(CreationalContext ctx) {
      // No dependencies are injected, so the creational context goes unused here.
      return new ValidatorProvider();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // Every caller in the same context shares one provider, which is why factory() always runs
      // on the same provider instance.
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
      return ValidatorProvider.class;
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
      // The factory bean receives this bean object through its declaringProvider Supplier and
      // casts it to InjectableBean.
      return this;
   }
}
