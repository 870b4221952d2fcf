/*
 * Provides a bean that builds a new AutoComplete.GenerateCompletion with its constructor on every
 * get call, and reports that class, Runnable and Object as its types. Its identity rests only on
 * the fixed identifier string, which both equals and hashCode use. The no-argument get returns the
 * bean itself as its own supplier.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/** Dependent bean for picocli's generate-completion subcommand. */
public class AutoComplete_GenerateCompletion_Bean implements InjectableBean, Supplier {

   private static final String ID = "dc556af6933eecea8dee59ba8fa78e8f893c481b";

   private final Set types = Sets.of(AutoComplete.GenerateCompletion.class, Runnable.class, Object.class);

   @Override
   public AutoComplete.GenerateCompletion create(CreationalContext ctx) {
      return new AutoComplete.GenerateCompletion();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // No context is consulted, so no instance is cached or reused between lookups.
      return create(ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getBeanClass() {
      return AutoComplete.GenerateCompletion.class;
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
