/*
 * Produces the CommandLine.IFactory by calling picocliFactory on an instance of the declaring
 * PicocliCommandLineProducer bean. Lookups go through get(ctx), which ignores the caller's context
 * and asks the container's active Singleton context for the instance, so create runs once and
 * later calls share its result. get() returns this bean object as its own Supplier.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import picocli.CommandLine;

/** Singleton bean of PicocliCommandLineProducer.picocliFactory(): the picocli factory backed by the container. */
public class PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean implements InjectableBean, Supplier {

   private static final String ID = "1ac0c315e9953b7f038e8191a12683898c0cd41c";

   private final Supplier declaringProvider;

   private final Set types = Sets.of(CommandLine.IFactory.class, Object.class);

   public PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public CommandLine.IFactory create(CreationalContext ctx) {
      // Here ctx is the fresh context built in get(ctx), so the producer instance belongs to the
      // singleton rather than to any caller.
      return ((PicocliCommandLineProducer) ((InjectableBean) declaringProvider.get()).get(ctx)).picocliFactory();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // A new CreationalContextImpl of this bean is made per lookup; the Singleton context uses it
      // only when no instance exists yet.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      // get(ctx) picks the active context by this value, so the two must agree.
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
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
