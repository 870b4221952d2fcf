/*
 * Creates RepoMaintenance command objects for the CDI container. The constructor records the
 * adapter supplier and puts the server and version-store config suppliers behind injection-point
 * providers for the matching BaseCommand fields. create makes a new RepoMaintenance and injects
 * the three fields one after another. get registers the object with the parent creational context
 * when it has dependents. Bean identity for equals and hashCode comes from a constant identifier.
 */
package org.galrarel.quarkus.cli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

public class RepoMaintenance_Bean implements InjectableBean, Supplier {

   /**
    * Its value is cast to InjectableReferenceProvider at each create, with no injection point
    * attached.
    */
   private final Supplier databaseAdapterProvider;

   private final Supplier serverConfigProvider;

   private final Supplier versionStoreConfigProvider;

   /**
    * BaseCommand, Callable<Integer>, RepoMaintenance and Object, resolved once. This class defines
    * no qualifier set.
    */
   private final Set types;

   public RepoMaintenance_Bean(Supplier databaseAdapterProvider,
         Supplier serverConfigSupplier, Supplier versionStoreConfigSupplier) {
      try {
         // The loader is shared by the Class.forName calls, which pass false so no static
         // initializer runs.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.databaseAdapterProvider = databaseAdapterProvider;
         Set serverConfigQualifiers = new HashSet();
         serverConfigQualifiers.add(InjectLiteral.INSTANCE);
         // While the value is produced, the BaseCommand.serverConfig field and its @Inject
         // annotation serve as the current injection point.
         CurrentInjectionPointProvider serverConfigInjectionPointProvider = new CurrentInjectionPointProvider(this,
               serverConfigSupplier, Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader),
               Qualifiers.IP_DEFAULT_QUALIFIERS, serverConfigQualifiers,
               Reflections.findField(BaseCommand.class, "serverConfig"), -1);
         this.serverConfigProvider = new FixedValueSupplier(serverConfigInjectionPointProvider);
         Set versionStoreConfigQualifiers = new HashSet();
         versionStoreConfigQualifiers.add(InjectLiteral.INSTANCE);
         // Same wrapping, for the BaseCommand.versionStoreConfig field.
         CurrentInjectionPointProvider versionStoreConfigInjectionPointProvider = new CurrentInjectionPointProvider(this,
               versionStoreConfigSupplier, Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader),
               Qualifiers.IP_DEFAULT_QUALIFIERS, versionStoreConfigQualifiers,
               Reflections.findField(BaseCommand.class, "versionStoreConfig"), -1);
         this.versionStoreConfigProvider = new FixedValueSupplier(versionStoreConfigInjectionPointProvider);
         this.types = Sets.of(Class.forName("org.galrarel.quarkus.cli.BaseCommand", false, classLoader),
               new ParameterizedTypeImpl(
                     Class.forName("java.util.concurrent.Callable", false, classLoader),
                     new Type[]{Class.forName("java.lang.Integer", false, classLoader)}),
               Class.forName("org.galrarel.quarkus.cli.RepoMaintenance", false, classLoader),
               Class.forName("java.lang.Object", false, classLoader));
      } catch (Throwable throwable) {
         // Any throwable leaves as it was thrown.
         throw rethrow(throwable);
      }
   }

   @Override
   public RepoMaintenance create(CreationalContext creationalContext) {
      try {
         // A fresh object on every call, filled in a set order. If a field fails, the later ones
         // are not tried and the object is not returned.
         RepoMaintenance instance = new RepoMaintenance();
         try {
            InjectableReferenceProvider referenceProvider0 = (InjectableReferenceProvider) this.databaseAdapterProvider.get();
            // The child context owns whatever dependents the adapter lookup creates.
            Object arg0 = referenceProvider0.get(CreationalContextImpl.child(referenceProvider0, creationalContext));
            instance.databaseAdapter = (DatabaseAdapter) arg0;
         } catch (RuntimeException exception) {
            // Only RuntimeException is caught, and the rethrown one names the failing field.
            throw new RuntimeException("Error injecting org.galrarel.versioned.persist.adapter.DatabaseAdapter org.galrarel.quarkus.cli.BaseCommand.databaseAdapter", exception);
         }
         try {
            InjectableReferenceProvider referenceProvider1 = (InjectableReferenceProvider) this.serverConfigProvider.get();
            Object arg1 = referenceProvider1.get(CreationalContextImpl.child(referenceProvider1, creationalContext));
            instance.serverConfig = (ServerConfig) arg1;
         } catch (RuntimeException exception) {
            throw new RuntimeException("Error injecting org.galrarel.services.config.ServerConfig org.galrarel.quarkus.cli.BaseCommand.serverConfig", exception);
         }
         try {
            InjectableReferenceProvider referenceProvider2 = (InjectableReferenceProvider) this.versionStoreConfigProvider.get();
            Object arg2 = referenceProvider2.get(CreationalContextImpl.child(referenceProvider2, creationalContext));
            instance.versionStoreConfig = (VersionStoreConfig) arg2;
         } catch (RuntimeException exception) {
            throw new RuntimeException("Error injecting org.galrarel.quarkus.config.VersionStoreConfig org.galrarel.quarkus.cli.BaseCommand.versionStoreConfig", exception);
         }
         return instance;
      } catch (Throwable throwable) {
         // Wrapped RuntimeExceptions from above pass through untouched.
         throw rethrow(throwable);
      }
   }

   @Override
   public RepoMaintenance get(CreationalContext creationalContext) {
      RepoMaintenance defaultInstance = this.create(creationalContext);
      // This requires a CreationalContextImpl, since any other context type throws
      // ClassCastException. An instance with no dependents is returned as is.
      if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         return defaultInstance;
      }
      // Binds the instance's dependents to the parent so they are destroyed with it.
      CreationalContextImpl.addDependencyToParent(this, defaultInstance, creationalContext);
      return defaultInstance;
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return RepoMaintenance.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // Equal to any InjectableBean whose getIdentifier returns this same string, even a
         // different object.
         return !(other instanceof InjectableBean) ? false : "f6b896f9647def42a7dc50505952adbd9a434b66".equals(((InjectableBean) other).getIdentifier());
      }
   }

   @Override
   public int hashCode() {
      // Constant, in step with the identifier-only equality.
      return 826747974;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   @Override
   public String getIdentifier() {
      return "f6b896f9647def42a7dc50505952adbd9a434b66";
   }

   @Override
   public Object get() {
      // The bean serves as its own Supplier.
      return this;
   }
}
