/*
 * Lets the Arc container inject the synchronous DynamoDbClient from
 * DynamodbClientProducer.client(). create(ctx) takes the producer's bean object from
 * declaringProvider and gets the shared producer instance through its get(ctx). It then calls
 * client() on that instance. get(ctx) goes through the ApplicationScoped context, which calls
 * create(ctx) only when it holds no client, so one client serves every injection point within that
 * context.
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
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.utils.SdkAutoCloseable;

/** Application-scoped bean of DynamodbClientProducer.client(): the sync client (closed with the producer). */
public class DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_Bean implements InjectableBean, Supplier {

   private static final String ID = "d26d0b7526dcf91b50a94d934f12455f42cc6f82";

   /**
    * Its get() must return the InjectableBean of DynamodbClientProducer; the cast in create is
    * unchecked.
    */
   private final Supplier declaringProvider;

   /**
    * The listed supertypes are what injection points match against: DynamoDbClient, SdkClient,
    * SdkAutoCloseable, AutoCloseable or Object.
    */
   private final Set types = Sets.of(DynamoDbClient.class, SdkClient.class, SdkAutoCloseable.class, AutoCloseable.class, Object.class);

   public DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public DynamoDbClient create(CreationalContext ctx) {
      // Going through the producer's bean rather than constructing DynamodbClientProducer directly
      // means the sync client and the async client share one producer instance.
      return ((DynamodbClientProducer) ((InjectableBean) declaringProvider.get()).get(ctx)).client();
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
      // Reported as a producer-method bean, and the bean class below is the producer's class, not
      // DynamoDbClient.
      return Kind.PRODUCER_METHOD;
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
