/*
 * Builds NessieCli command objects for the CDI container and describes them to it. The constructor
 * resolves the bean types and qualifiers and prepares one supplier for each injected BaseCommand
 * field. create makes a fresh NessieCli and fills databaseAdapter, serverConfig and
 * versionStoreConfig, in that order, from those suppliers. get wraps create and ties the new
 * object's dependents to the caller's creational context. Equality and hashing rest on a fixed
 * identifier string, not on the object.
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
import io.quarkus.picocli.runtime.annotations.TopCommand_Shared_AnnotationLiteral;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

public class NessieCli_Bean implements InjectableBean, Supplier {

   /**
    * Used as given: each create casts its value to a reference provider, with no injection-point
    * wrapper, unlike the two config suppliers.
    */
   private final Supplier databaseAdapterProvider;

   private final Supplier serverConfigProvider;

   private final Supplier versionStoreConfigProvider;

   /**
    * Types the container matches lookups against: BaseCommand, Callable<Integer>, NessieCli and
    * Object, built once in the constructor.
    */
   private final Set types;

   /**
    * TopCommand and Any, so a lookup qualified with either can resolve to this bean.
    */
   private final Set qualifiers;

   public NessieCli_Bean(Supplier databaseAdapterProvider,
         Supplier serverConfigSupplier, Supplier versionStoreConfigSupplier) {
      try {
         // Every Class.forName below uses this loader; passing false loads each class without
         // running its static initializers.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.databaseAdapterProvider = databaseAdapterProvider;
         Set serverConfigQualifiers = new HashSet();
         serverConfigQualifiers.add(InjectLiteral.INSTANCE);
         // The value is produced with this bean and the BaseCommand.serverConfig field recorded as
         // the current injection point, carrying the field's @Inject annotation and default
         // qualifiers.
         CurrentInjectionPointProvider serverConfigInjectionPointProvider = new CurrentInjectionPointProvider(this,
               serverConfigSupplier, Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader),
               Qualifiers.IP_DEFAULT_QUALIFIERS, serverConfigQualifiers,
               Reflections.findField(BaseCommand.class, "serverConfig"), -1);
         // Returns the same provider object on every get, so each create reuses it.
         this.serverConfigProvider = new FixedValueSupplier(serverConfigInjectionPointProvider);
         Set versionStoreConfigQualifiers = new HashSet();
         versionStoreConfigQualifiers.add(InjectLiteral.INSTANCE);
         CurrentInjectionPointProvider versionStoreConfigInjectionPointProvider = new CurrentInjectionPointProvider(this,
               versionStoreConfigSupplier, Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader),
               Qualifiers.IP_DEFAULT_QUALIFIERS, versionStoreConfigQualifiers,
               Reflections.findField(BaseCommand.class, "versionStoreConfig"), -1);
         this.versionStoreConfigProvider = new FixedValueSupplier(versionStoreConfigInjectionPointProvider);
         this.types = Sets.of(Class.forName("org.galrarel.quarkus.cli.BaseCommand", false, classLoader),
               new ParameterizedTypeImpl(
                     Class.forName("java.util.concurrent.Callable", false, classLoader),
                     new Type[]{Class.forName("java.lang.Integer", false, classLoader)}),
               Class.forName("org.galrarel.quarkus.cli.NessieCli", false, classLoader),
               Class.forName("java.lang.Object", false, classLoader));
         this.qualifiers = Sets.of(new TopCommand_Shared_AnnotationLiteral(), Any.Literal.INSTANCE);
      } catch (Throwable throwable) {
         // Any failure, such as a class that cannot be found, leaves the constructor unwrapped
         // through rethrow.
         throw rethrow(throwable);
      }
   }

   @Override
   public NessieCli create(CreationalContext creationalContext) {
      try {
         // A new instance is built on each call, and its fields are filled in a fixed order; the
         // first lookup that fails stops the rest, and the half-filled object is never returned.
         NessieCli instance = new NessieCli();
         try {
            InjectableReferenceProvider referenceProvider0 = (InjectableReferenceProvider) this.databaseAdapterProvider.get();
            // The child context tracks any dependents made for the adapter under this bean's
            // creational context.
            Object arg0 = referenceProvider0.get(CreationalContextImpl.child(referenceProvider0, creationalContext));
            instance.databaseAdapter = (DatabaseAdapter) arg0;
         } catch (RuntimeException exception) {
            // Only RuntimeException is caught; the message names the target field so a failed
            // lookup can be traced.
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
         // A wrapped RuntimeException from an inner block passes through unchanged, and checked
         // throwables are rethrown as they are.
         throw rethrow(throwable);
      }
   }

   @Override
   public NessieCli get(CreationalContext creationalContext) {
      NessieCli defaultInstance = this.create(creationalContext);
      // The cast expects the container's CreationalContextImpl, and any other implementation
      // throws ClassCastException. With no dependents there is nothing to register.
      if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         return defaultInstance;
      }
      // Registering lets the instance's dependents be destroyed along with the parent context.
      CreationalContextImpl.addDependencyToParent(this, defaultInstance, creationalContext);
      return defaultInstance;
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Set getQualifiers() {
      return this.qualifiers;
   }

   @Override
   public Class getBeanClass() {
      return NessieCli.class;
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
         // Another InjectableBean that reports the same identifier is equal, so separate objects
         // of this class compare equal.
         return !(other instanceof InjectableBean) ? false : "676ece5e210251d731791d853910213ddb3edaf0".equals(((InjectableBean) other).getIdentifier());
      }
   }

   @Override
   public int hashCode() {
      // Equality depends only on the identifier, so a constant hash keeps equal beans hashing
      // alike.
      return -1783900082;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   @Override
   public String getIdentifier() {
      return "676ece5e210251d731791d853910213ddb3edaf0";
   }

   @Override
   public Object get() {
      // Returns the bean itself, so this object can stand wherever a Supplier of the bean is
      // expected.
      return this;
   }
}
