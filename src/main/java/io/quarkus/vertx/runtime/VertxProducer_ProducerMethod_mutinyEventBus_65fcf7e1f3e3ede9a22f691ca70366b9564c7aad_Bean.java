/*
 * Makes the Mutiny EventBus available as a singleton bean that the ArC container resolves by the
 * types in the types set. When something asks for it, get hands off to the active Singleton
 * context, which keeps one instance and calls create when it has none. create gets the declaring
 * VertxProducer and the Mutiny Vertx from the two suppliers passed in at construction, then calls
 * the producer method with that Vertx. Bean identity rests on ID alone.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/** Singleton bean of VertxProducer.mutinyEventBus(mutinyVertx): the Mutiny event bus. */
public class VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean implements InjectableBean, Supplier {

   /**
    * getIdentifier, equals and hashCode all use this value, so any two InjectableBean objects with
    * the same identifier are equal.
    */
   private static final String ID = "10f2575aaf9feaed9befd21496022a99c743946b";

   /**
    * Yields the bean of VertxProducer; create calls get(ctx) on it to reach the producer instance
    * that owns the method.
    */
   private final Supplier declaringProvider;

   /**
    * Yields the reference provider for the Mutiny Vertx, which becomes the producer method's
    * argument.
    */
   private final Supplier vertxProvider;

   /**
    * Injection points typed as EventBus, Measured or Object can match this bean.
    */
   private final Set types = Sets.of(io.vertx.mutiny.core.eventbus.EventBus.class, io.vertx.mutiny.core.metrics.Measured.class, Object.class);

   public VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean(Supplier declaringProvider, Supplier vertxProvider) {
      this.declaringProvider = declaringProvider;
      this.vertxProvider = vertxProvider;
   }

   @Override
   public io.vertx.mutiny.core.eventbus.EventBus create(CreationalContext ctx) {
      VertxProducer producer = (VertxProducer) ((InjectableBean) declaringProvider.get()).get(ctx);
      InjectableReferenceProvider vertx = (InjectableReferenceProvider) vertxProvider.get();
      // The child creational context ties the Vertx reference's dependents to this bean's
      // creation, so they are released along with it.
      return producer.mutinyEventBus((io.vertx.mutiny.core.Vertx) vertx.get(CreationalContextImpl.child(vertx, ctx)));
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The incoming ctx is not used: a fresh CreationalContextImpl for this bean goes to the
      // Singleton context, which returns the stored instance or calls create.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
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
