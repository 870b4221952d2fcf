/*
 * Calls VertxProducer.undeployVerticles when an event of any type carrying the
 * BeforeDestroyed(ApplicationScoped) qualifier is fired, which happens as the application context
 * is about to end. notify gets the producer through its declaring bean, whose get(ctx) returns the
 * application-scoped instance, and passes it the event payload and the container's bean manager.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.BeforeDestroyed;
import javax.enterprise.inject.spi.EventContext;

/** Observer of {@code @BeforeDestroyed(ApplicationScoped.class) Object}: calls VertxProducer.undeployVerticles. */
public class VertxProducer_Observer_undeployVerticles_05d4c7882dd9f070c2c66a5628cca04986807a49 implements InjectableObserverMethod {

   private final Supplier declaringProvider;

   private final Set qualifiers = Sets.of(BeforeDestroyed.Literal.APPLICATION);

   public VertxProducer_Observer_undeployVerticles_05d4c7882dd9f070c2c66a5628cca04986807a49(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public void notify(EventContext eventContext) {
      InjectableBean bean = (InjectableBean) declaringProvider.get();
      // The fresh creational context is used only if the application context holds no producer
      // yet.
      VertxProducer producer = (VertxProducer) bean.get(new CreationalContextImpl<>(bean));
      producer.undeployVerticles(eventContext.getEvent(), Arc.container().beanManager());
   }

   @Override
   public Type getObservedType() {
      return Object.class;
   }

   @Override
   public Set getObservedQualifiers() {
      return qualifiers;
   }

   @Override
   public Class getBeanClass() {
      return VertxProducer.class;
   }

   @Override
   public String getDeclaringBeanIdentifier() {
      // Must equal the ID in VertxProducer_Bean, the bean that declares this observer.
      return "26151128ac38f9bc3bae39c3d74d2b62ff51e516";
   }
}
