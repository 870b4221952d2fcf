/*
 * Offers the command-line arguments as a String[] bean, matched only at injection points qualified
 * @CommandLineArguments (or @Any). getScope is not overridden, so get(ctx) bypasses every context
 * and calls create(ctx) directly. As a result the supplier in ArcRecorder.supplierMap runs on each
 * lookup. The private literal class supplies the qualifier instance that the qualifier set needs.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

/** Dependent synthetic bean of the raw command-line arguments ({@code @CommandLineArguments String[]}). */
public class Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean implements InjectableBean, Supplier {

   private static final String ID = "1db071b8dcb8b723de56cb86df6920a2d21e0e9c";

   private final Set types = Sets.of(String[].class, Object.class);

   /**
    * A new literal is built for each bean object; AnnotationLiteral compares by annotation type,
    * so separate instances still match one another.
    */
   private final Set qualifiers = Sets.of(new CommandLineArgumentsLiteral(), Any.Literal.INSTANCE);

   @Override
   public Object create(CreationalContext ctx) {
      // The key must be in supplierMap before the first injection, or dereferencing the missing
      // entry fails.
      return ArcRecorder.supplierMap.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // No context caches the value, so each injection point triggers its own supplier call.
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
      return Kind.SYNTHETIC;
   }

   @Override
   public Class getBeanClass() {
      // Object is reported as the bean class, while the types set advertises String[] for
      // matching.
      return Object.class;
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

   /**
    * An empty body compiles only because the annotation declares no members; AnnotationLiteral
    * provides annotationType, equals and hashCode.
    */
   private static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
   }
}
