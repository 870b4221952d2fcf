/*
 * Describes MongoDatabaseAdapterBuilder to the container as a dependent bean qualified
 * StoreType(MONGO) and Any, and builds a new one on each get. Its String argument comes from a
 * producer that must know which injection point it serves. The constructor therefore wraps that
 * producer in a CurrentInjectionPointProvider that describes the second parameter of the builder's
 * constructor.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;

/** Dependent bean of {@link MongoDatabaseAdapterBuilder}, qualified {@code @StoreType(MONGO)} and {@code @Any}. */
public class MongoDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {

   private static final String ID = "557108aae50d527c093a94a82b2cdae70b350256";

   private final Supplier configProvider;

   /**
    * Holds the wrapping provider, not the raw supplier passed in, and create reads it like any
    * other provider.
    */
   private final Supplier databaseNameProvider;

   private final Set types = Sets.of(MongoDatabaseAdapterBuilder.class, DatabaseAdapterBuilder.class, Object.class);

   private final Set qualifiers = Sets.of(new StoreType.Literal(VersionStoreType.MONGO), Any.Literal.INSTANCE);

   public MongoDatabaseAdapterBuilder_Bean(Supplier configProvider, Supplier databaseNameSupplier) {
      this.configProvider = configProvider;
      // The String producer reads its property name from the current injection point: the
      // constructor's second parameter, @ConfigProperty(name = "quarkus.mongodb.database").
      Set ipQualifiers = Sets.of(new ConfigProperty_Shared_AnnotationLiteral(
            ConfigProperty.UNCONFIGURED_VALUE, "quarkus.mongodb.database"));
      // findConstructor looks up the constructor taking (QuarkusVersionStoreAdvancedConfig,
      // String), and position 1 is its second, zero-based, parameter: the database name. If that
      // constructor's parameters change, both the type list and the position must still match it,
      // or the injection point describes a different parameter. FixedValueSupplier returns this
      // one wrapper on every get.
      this.databaseNameProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, databaseNameSupplier,
            String.class, ipQualifiers, ipQualifiers,
            Reflections.findConstructor(MongoDatabaseAdapterBuilder.class, QuarkusVersionStoreAdvancedConfig.class, String.class), 1));
   }

   @Override
   public MongoDatabaseAdapterBuilder create(CreationalContext creationalContext) {
      InjectableReferenceProvider provider0 = (InjectableReferenceProvider) this.configProvider.get();
      Object arg0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
      // Resolving through the wrapper makes the database-name parameter the current injection
      // point while the String is produced. The result is cast to String in the builder call
      // below.
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.databaseNameProvider.get();
      Object arg1 = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
      return new MongoDatabaseAdapterBuilder((QuarkusVersionStoreAdvancedConfig) arg0, (String) arg1);
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      Object instance = create(creationalContext);
      // The builder is registered with the parent context only if creating it produced dependent
      // objects, so they are destroyed together.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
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
      return MongoDatabaseAdapterBuilder.class;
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
