/*
 * Tells the Arc container how to build the MongoClients holder, keep one per Singleton context and
 * stop it on destroy. create(ctx) resolves MongodbConfig and MongoClientSupport through the two
 * provider suppliers. It also passes container lookups for codec providers, property codec
 * providers and command listeners, which are resolved later, not here. Each resolved dependency
 * gets a child creational context of ctx.
 */
package io.quarkus.mongodb.runtime;

import com.mongodb.event.CommandListener;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.bson.codecs.configuration.CodecProvider;
import org.bson.codecs.pojo.PropertyCodecProvider;

/** Singleton bean for MongoClients; destroying it stops the clients it created. */
public class MongoClients_Bean implements InjectableBean, Supplier {

   private static final String ID = "3ac0990329a61a1ef174bb3ae3b9fe75cbd560aa";

   private final Supplier configProvider;

   private final Supplier supportProvider;

   private final Set types = Sets.of(MongoClients.class, Object.class);

   /**
    * Both suppliers must return InjectableReferenceProvider objects, because ref casts them
    * without a check.
    */
   public MongoClients_Bean(Supplier configProvider, Supplier supportProvider) {
      this.configProvider = configProvider;
      this.supportProvider = supportProvider;
   }

   @Override
   public MongoClients create(CreationalContext ctx) {
      // The order of the arguments matters: configProvider must resolve to MongodbConfig and
      // supportProvider to MongoClientSupport, or these casts throw ClassCastException.
      return new MongoClients((MongodbConfig) ref(configProvider, ctx), (MongoClientSupport) ref(supportProvider, ctx),
            Arc.container().select(CodecProvider.class), Arc.container().select(PropertyCodecProvider.class),
            Arc.container().select(CommandListener.class));
   }

   private static Object ref(Supplier supplier, CreationalContext ctx) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
      // A child of ctx is passed rather than ctx itself, so the dependency's own dependent objects
      // are recorded under this bean's creational context.
      return provider.get(CreationalContextImpl.child(provider, ctx));
   }

   @Override
   public Object get(CreationalContext ctx) {
      // Going through the Singleton context means create runs only when no MongoClients exists
      // there yet, and later lookups get the same holder.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public void destroy(Object instance, CreationalContext ctx) {
      // The cast relies on the container passing back an instance that this bean created.
      try {
         ((MongoClients) instance).stop();
      } finally {
         // Release happens in finally, so dependents are freed even when stop() throws; the
         // exception still reaches the caller.
         ctx.release();
      }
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
   public Class getBeanClass() {
      return MongoClients.class;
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
