/*
 * Provides a String bean qualified with @ConfigProperty, whose value ConfigProducer computes from
 * the injection point being filled. getScope is not overridden and get calls create directly with
 * no context lookup, so every injection gets a fresh value. create gets the ConfigProducer
 * instance through the declaring supplier, then hands it the current injection point from
 * InjectionPointProvider. The types set lets String-compatible injection points, including
 * Comparable<String>, match.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/** Dependent {@code @ConfigProperty String} bean: the value of the property named at the current injection point. */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean implements InjectableBean, Supplier {

   private static final String ID = "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89";

   /**
    * Yields the ConfigProducer bean, whose get(ctx) returns the application-scoped producer
    * instance.
    */
   private final Supplier declaringProvider;

   /**
    * Comparable<String> is listed as a parameterized type, so a plain raw Comparable would not be
    * the same type here.
    */
   private final Set types = Sets.of(String.class, CharSequence.class, Serializable.class,
         new ParameterizedTypeImpl(Comparable.class, String.class), Object.class);

   /**
    * The literal carries UNCONFIGURED_VALUE as defaultValue and an empty name; together with Any
    * it forms this bean's qualifier set.
    */
   private final Set qualifiers = Sets.of(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""),
         Any.Literal.INSTANCE);

   public ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public String create(CreationalContext ctx) {
      ConfigProducer producer = (ConfigProducer) ((InjectableBean) declaringProvider.get()).get(ctx);
      // InjectionPointProvider.get() gives the injection point currently being resolved, and the
      // producer reads the property name and default from it.
      return producer.produceStringConfigProperty(InjectionPointProvider.get());
   }

   @Override
   public Object get(CreationalContext ctx) {
      // No scoped context is involved, so every call creates a new value.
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
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   @Override
   public Class getBeanClass() {
      return ConfigProducer.class;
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
