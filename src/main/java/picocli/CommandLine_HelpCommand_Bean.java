/*
 * Provides a bean that builds a new CommandLine.HelpCommand on every get call. It reports that
 * class, both IHelpCommandInitializable interfaces, Runnable and Object as its types. Identity
 * comes from the fixed identifier alone, and the no-argument get returns the bean itself.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/** Dependent bean for picocli's help subcommand. */
public class CommandLine_HelpCommand_Bean implements InjectableBean, Supplier {

   private static final String ID = "8b42262077dd14a73d91afd3141de4214ba3c78c";

   private final Set types = Sets.of(CommandLine.HelpCommand.class, CommandLine.IHelpCommandInitializable.class, CommandLine.IHelpCommandInitializable2.class, Runnable.class, Object.class);

   @Override
   public CommandLine.HelpCommand create(CreationalContext ctx) {
      return new CommandLine.HelpCommand();
   }

   @Override
   public Object get(CreationalContext ctx) {
      return create(ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getBeanClass() {
      return CommandLine.HelpCommand.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   @Override
   public boolean equals(Object other) {
      // Any InjectableBean with the same identifier compares equal, whatever its class; hashCode
      // uses the same string, so the two stay consistent.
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
