/*
 * Lets the Arc container inject the DynamoDbAsyncClient returned by
 * DynamodbClientProducer.asyncClient(). create(ctx) gets the producer's bean object from
 * declaringProvider, asks it for the producer instance and then calls asyncClient(). If the
 * producer's context has no producer yet, one is created first. get(ctx) keeps the resulting
 * client in the ApplicationScoped context, so asyncClient() runs once per context rather than once
 * per injection.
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

import software.amazon.awssdk.core.SdkClient;
import software.amazon.awssdk.services.dynamodb.DynamoDbAsyncClient;
import software.amazon.awssdk.utils.SdkAutoCloseable;

/** Application-scoped bean of DynamodbClientProducer.asyncClient(); fails as the real producer does when no async builder is configured. */
public class DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_Bean implements InjectableBean, Supplier {

   private static final String ID = "5c93e679de4d0401b452d6e5306062e25b1349d8";

   /**
    * get() must yield the InjectableBean of DynamodbClientProducer; create casts the result with
    * no check.
    */
   private final Supplier declaringProvider;

   /**
    * Because these supertypes are listed, injection points typed as SdkClient, SdkAutoCloseable or
    * AutoCloseable are also matched against this client.
    */
   private final Set types = Sets.of(DynamoDbAsyncClient.class, SdkClient.class, SdkAutoCloseable.class, AutoCloseable.class, Object.class);

   public DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public DynamoDbAsyncClient create(CreationalContext ctx) {
      // The producer is fetched through its own bean's get(ctx), so the application-scoped
      // producer instance is reused rather than a new one being built for the client.
      return ((DynamodbClientProducer) ((InjectableBean) declaringProvider.get()).get(ctx)).asyncClient();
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
      return ApplicationScoped.class;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   /**
    * Reports the declaring producer class, not the client type, as the bean class.
    */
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
