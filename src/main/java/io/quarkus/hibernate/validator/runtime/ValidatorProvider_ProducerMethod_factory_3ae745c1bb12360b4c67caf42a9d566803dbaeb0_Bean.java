/*
 * Exposes the ValidatorFactory returned by ValidatorProvider.factory() as a named bean that also
 * carries @Default and @Any, so unqualified, @Any and @Named injection points can all match it. No
 * scope is overridden, so get(ctx) calls create(ctx) directly. create(ctx) reaches the shared
 * provider instance through its bean and calls factory() on every lookup.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.literal.NamedLiteral;
import javax.validation.ValidatorFactory;

/** Dependent bean of ValidatorProvider.factory(), named "quarkus-hibernate-validator-factory". */
public class ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean implements InjectableBean, Supplier {

   private static final String ID = "5727a80426e553b1a988d095813529312eeda91a";

   private static final String NAME = "quarkus-hibernate-validator-factory";

   private final Supplier declaringProvider;

   private final Set types = Sets.of(ValidatorFactory.class, AutoCloseable.class, Object.class);

   /**
    * Default is listed explicitly next to the Named literal, so an injection point with no
    * qualifier still resolves to this bean.
    */
   private final Set qualifiers = Sets.of(NamedLiteral.of(NAME), Default.Literal.INSTANCE, Any.Literal.INSTANCE);

   public ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public ValidatorFactory create(CreationalContext ctx) {
      // declaringProvider.get() must yield the InjectableBean of ValidatorProvider; its get(ctx)
      // returns the application-scoped provider, so only factory() runs per lookup.
      return ((ValidatorProvider) ((InjectableBean) declaringProvider.get()).get(ctx)).factory();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // No context caches the result, so whether callers share one factory depends entirely on
      // what factory() returns.
      return create(ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Set getQualifiers() {
      return qualifiers;
   }

   @Override
   public String getName() {
      // Returns the same string as the Named qualifier, so lookups by bean name and @Named
      // injection agree.
      return NAME;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   @Override
   public Class getBeanClass() {
      // The declaring ValidatorProvider is reported as the bean class, not ValidatorFactory.
      return ValidatorProvider.class;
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
