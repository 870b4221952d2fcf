/*
 * Creates NessieInfo command objects for the CDI container and reports their bean types. The
 * constructor keeps the adapter supplier and wraps the two config suppliers with injection-point
 * details for their BaseCommand fields. create builds a new NessieInfo and sets databaseAdapter,
 * serverConfig and versionStoreConfig in turn. get links that object's dependents to the parent
 * creational context. Two bean objects are equal when their identifier strings match.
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

public class NessieInfo_Bean implements InjectableBean, Supplier {

   /**
    * Read on each create and cast to InjectableReferenceProvider; it is not tied to an injection
    * point.
    */
   private final Supplier databaseAdapterProvider;

   private final Supplier serverConfigProvider;

   private final Supplier versionStoreConfigProvider;

   /**
    * NessieInfo, BaseCommand, Callable<Integer> and Object, resolved once. No qualifier set is
    * kept in this class.
    */
   private final Set types;

   public NessieInfo_Bean(Supplier databaseAdapterProvider,
         Supplier serverConfigSupplier, Supplier versionStoreConfigSupplier) {
      try {
         // Class.forName with false loads through the context class loader without initializing
         // the class.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.databaseAdapterProvider = databaseAdapterProvider;
         Set serverConfigQualifiers = new HashSet();
         serverConfigQualifiers.add(InjectLiteral.INSTANCE);
         // While the server config is resolved, BaseCommand.serverConfig with its @Inject
         // annotation is exposed as the current injection point.
         CurrentInjectionPointProvider serverConfigInjectionPointProvider = new CurrentInjectionPointProvider(this,
               serverConfigSupplier, Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader),
               Qualifiers.IP_DEFAULT_QUALIFIERS, serverConfigQualifiers,
               Reflections.findField(BaseCommand.class, "serverConfig"), -1);
         this.serverConfigProvider = new FixedValueSupplier(serverConfigInjectionPointProvider);
         Set versionStoreConfigQualifiers = new HashSet();
         versionStoreConfigQualifiers.add(InjectLiteral.INSTANCE);
         // Same arrangement for BaseCommand.versionStoreConfig.
         CurrentInjectionPointProvider versionStoreConfigInjectionPointProvider = new CurrentInjectionPointProvider(this,
               versionStoreConfigSupplier, Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader),
               Qualifiers.IP_DEFAULT_QUALIFIERS, versionStoreConfigQualifiers,
               Reflections.findField(BaseCommand.class, "versionStoreConfig"), -1);
         this.versionStoreConfigProvider = new FixedValueSupplier(versionStoreConfigInjectionPointProvider);
         this.types = Sets.of(Class.forName("org.galrarel.quarkus.cli.NessieInfo", false, classLoader),
               Class.forName("org.galrarel.quarkus.cli.BaseCommand", false, classLoader),
               new ParameterizedTypeImpl(
                     Class.forName("java.util.concurrent.Callable", false, classLoader),
                     new Type[]{Class.forName("java.lang.Integer", false, classLoader)}),
               Class.forName("java.lang.Object", false, classLoader));
      } catch (Throwable throwable) {
         // Rethrows the original throwable, checked or not, without wrapping it.
         throw rethrow(throwable);
      }
   }

   @Override
   public NessieInfo create(CreationalContext creationalContext) {
      try {
         // Each call builds a new object. A failing field aborts the rest and the object is
         // dropped.
         NessieInfo instance = new NessieInfo();
         try {
            InjectableReferenceProvider referenceProvider0 = (InjectableReferenceProvider) this.databaseAdapterProvider.get();
            // Resolving in a child context keeps the adapter's dependents owned by this bean's
            // context.
            Object arg0 = referenceProvider0.get(CreationalContextImpl.child(referenceProvider0, creationalContext));
            instance.databaseAdapter = (DatabaseAdapter) arg0;
         } catch (RuntimeException exception) {
            // Wrapping adds the field name to a RuntimeException from the lookup or from the cast.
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
         // Exceptions already wrapped by the inner blocks leave unchanged.
         throw rethrow(throwable);
      }
   }

   @Override
   public NessieInfo get(CreationalContext creationalContext) {
      NessieInfo defaultInstance = this.create(creationalContext);
      // A creational context of another class fails this cast. When nothing dependent was created,
      // the instance is returned without being registered.
      if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         return defaultInstance;
      }
      // The parent then destroys this instance's dependents together with its own.
      CreationalContextImpl.addDependencyToParent(this, defaultInstance, creationalContext);
      return defaultInstance;
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return NessieInfo.class;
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
         // Compares identifiers, not object identity, so any InjectableBean reporting this string
         // counts as equal.
         return !(other instanceof InjectableBean) ? false : "ae5a37d7730b80f516a065660a988e86dde7ac4b".equals(((InjectableBean) other).getIdentifier());
      }
   }

   @Override
   public int hashCode() {
      // Fixed so equal beans share a hash code.
      return -79685876;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   @Override
   public String getIdentifier() {
      return "ae5a37d7730b80f516a065660a988e86dde7ac4b";
   }

   @Override
   public Object get() {
      // Lets the bean act as a Supplier of itself.
      return this;
   }
}
