/*
 * Tells the Arc container how to create and look up the PicocliCommandLineProducer. create(ctx)
 * builds it with no arguments. get(ctx) fetches it through the ApplicationScoped context, which
 * creates it only when it has none yet. Identity, equality and hashing rest on ID alone.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Bean for the application-scoped PicocliCommandLineProducer. */
public class PicocliCommandLineProducer_Bean implements InjectableBean, Supplier {

   private static final String ID = "1b00800ef39cf48c10290df117e8e81714195f56";

   private final Set types = Sets.of(PicocliCommandLineProducer.class, Object.class);

   @Override
   public PicocliCommandLineProducer create(CreationalContext ctx) {
      // No dependencies are passed in, so ctx goes unused and no destroy override is needed to
      // release anything.
      return new PicocliCommandLineProducer();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // Callers in the same context share one producer instance.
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
      return PicocliCommandLineProducer.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   @Override
   public boolean equals(Object other) {
      // Equality ignores the class: any InjectableBean with this identifier counts as the same
      // bean.
      return other instanceof InjectableBean && ID.equals(((InjectableBean) other).getIdentifier());
   }

   @Override
   public int hashCode() {
      return ID.hashCode();
   }

   @Override
   public Object get() {
      // Returning this lets the bean object serve as the provider Supplier that producer-method
      // beans use to reach their declaring class.
      return this;
   }
}
