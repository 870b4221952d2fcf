/*
 * Tells the Arc container how to build, look up and tear down the DynamodbClientProducer.
 * create(ctx) gives the producer container lookups for the sync and async builder types, not built
 * builders. get(ctx) goes through the ApplicationScoped context, and the two producer-method beans
 * in this package reach the producer by that route. When the container destroys the instance,
 * destroy(instance, ctx) runs the producer's own destroy.
 */
package io.quarkus.amazon.dynamodb.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import software.amazon.awssdk.services.dynamodb.DynamoDbAsyncClientBuilder;
import software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder;

/** Bean for the application-scoped DynamodbClientProducer; destroying it closes the clients it built. */
public class DynamodbClientProducer_Bean implements InjectableBean, Supplier {

   private static final String ID = "25d9bced390e62c3cd978e976a211158555d422f";

   private final Set types = Sets.of(DynamodbClientProducer.class, Object.class);

   @Override
   public DynamodbClientProducer create(CreationalContext ctx) {
      // select returns lookup handles, and the builders are resolved only when the producer asks
      // for them. A missing builder therefore does not stop the producer from being constructed.
      return new DynamodbClientProducer(Arc.container().select(DynamoDbClientBuilder.class),
            Arc.container().select(DynamoDbAsyncClientBuilder.class));
   }

   @Override
   public Object get(CreationalContext ctx) {
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public void destroy(Object instance, CreationalContext ctx) {
      // The cast assumes the container only passes instances this bean created.
      try {
         ((DynamodbClientProducer) instance).destroy();
      } finally {
         // Releasing in finally frees whatever was tied to ctx even when the producer's destroy
         // throws; the exception still propagates afterwards.
         ctx.release();
      }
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
      return DynamodbClientProducer.class;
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
