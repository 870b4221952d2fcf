/*
 * Makes application start-up build the VersionStore. On the StartupEvent, notify looks up the
 * VersionStore bean and discards the instance, so the singleton is created eagerly rather than on
 * first injection.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;
import javax.enterprise.inject.spi.ObserverMethod;

import org.galrarel.versioned.VersionStore;

/**
 * Start-up observer of the {@code @Startup} producer {@link ConfigurableVersionStoreFactory#getVersionStore()}:
 * creates the {@link VersionStore} when the application starts, after the database adapter's observer.
 */
public class ConfigurableVersionStoreFactory_Observer_Synthetic_9c91026bbb24cf153602c572e367ecfc1d501bb6 implements InjectableObserverMethod {

   @Override
   public void notify(EventContext eventContext) {
      Arc.container().instance(VersionStore.class).get();
   }

   @Override
   public Class getBeanClass() {
      return ConfigurableVersionStoreFactory.class;
   }

   @Override
   public Type getObservedType() {
      return StartupEvent.class;
   }

   @Override
   public int getPriority() {
      // Lower priorities are notified first. DEFAULT_PRIORITY is 2500, so this observer runs at
      // 2501, after the DatabaseAdapter observer, which uses 2500.
      return ObserverMethod.DEFAULT_PRIORITY + 1;
   }

   @Override
   public String getDeclaringBeanIdentifier() {
      return "54d8e0d8676ebbfd56de2372ca06c796c07f5a65";
   }
}
