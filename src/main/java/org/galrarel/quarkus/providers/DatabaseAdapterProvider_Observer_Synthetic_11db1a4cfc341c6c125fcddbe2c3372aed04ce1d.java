package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;
import javax.enterprise.inject.spi.ObserverMethod;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/**
 * Start-up observer of the {@code @Startup} producer {@link DatabaseAdapterProvider#produceDatabaseAdapter()}:
 * creates the {@link DatabaseAdapter} (which initializes the repository) when the application starts,
 * before the version store's observer.
 */
public class DatabaseAdapterProvider_Observer_Synthetic_11db1a4cfc341c6c125fcddbe2c3372aed04ce1d implements InjectableObserverMethod {

   @Override
   public void notify(EventContext eventContext) {
      // Forcing creation runs produceDatabaseAdapter, so the repository is initialized at start-up
      // rather than at first injection.
      Arc.container().instance(DatabaseAdapter.class).get();
   }

   @Override
   public Class getBeanClass() {
      return DatabaseAdapterProvider.class;
   }

   @Override
   public Type getObservedType() {
      return StartupEvent.class;
   }

   @Override
   public int getPriority() {
      // This is the default priority, one below the version store observer's, so this observer is
      // notified first.
      return ObserverMethod.DEFAULT_PRIORITY;
   }

   @Override
   public String getDeclaringBeanIdentifier() {
      // This must equal the ID of DatabaseAdapterProvider_Bean, the bean that declares the
      // producer.
      return "abdff85cc6a5a4e381953a85c93d45a72a2a6ed3";
   }
}
