/*
 * Registers a bean for a nested class that is loaded by name through the context class loader and
 * instantiated reflectively with no arguments. Each get call builds a new instance. The bean
 * reports the class, Callable<Integer> and Object as its types. Equality and hash code rest only
 * on the fixed identifier, so any bean reporting the same identifier counts as equal.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/** Dependent bean for picocli's AutoComplete.App (a private class with a private constructor: reached reflectively). */
public class AutoComplete_App_Bean implements InjectableBean, Supplier {

   private static final String ID = "9f03b04995411bbae12d459c5509c617135a770f";

   private final Class appClass;

   private final Set types;

   public AutoComplete_App_Bean() {
      try {
         // Loading with initialize set to false leaves the class's static initializers to run when
         // create first instantiates it. A missing class makes construction fail with
         // IllegalStateException.
         appClass = Class.forName("picocli.AutoComplete$App", false, Thread.currentThread().getContextClassLoader());
      } catch (ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
      types = Sets.of(appClass, new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
   }

   @Override
   public Object create(CreationalContext ctx) {
      return Reflections.newInstance(appClass, new Class[0], new Object[0]);
   }

   @Override
   public Object get(CreationalContext ctx) {
      // No context or scope is consulted here, so every call yields a separate instance.
      return create(ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getBeanClass() {
      return appClass;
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
