/*
 * Builds PicocliRunner objects: create resolves the CommandLine through the supplied provider,
 * obtains an event for CommandLine.ParseResult from the bean manager, and passes both to the
 * PicocliRunner constructor. With no scope override each get(ctx) makes a new runner. The bean is
 * also exposed as QuarkusApplication, so lookups by that interface resolve to it.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.QuarkusApplication;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

import picocli.CommandLine;

/** Dependent bean for PicocliRunner, the application that the lifecycle manager runs. */
public class PicocliRunner_Bean implements InjectableBean, Supplier {

   private static final String ID = "8f32cf90528080349ad40145ca615a1937c9fed4";

   private final Supplier commandLineProvider;

   private final Set types = Sets.of(PicocliRunner.class, QuarkusApplication.class, Object.class);

   public PicocliRunner_Bean(Supplier commandLineProvider) {
      this.commandLineProvider = commandLineProvider;
   }

   @Override
   public PicocliRunner create(CreationalContext ctx) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) commandLineProvider.get();
      // The CommandLine is created under a child of ctx, so its dependents are recorded in the
      // caller's context.
      CommandLine commandLine = (CommandLine) provider.get(CreationalContextImpl.child(provider, ctx));
      // select narrows the container's general Event to the ParseResult type; the runner receives
      // that narrowed event.
      Event event = Arc.container().beanManager().getEvent().select(CommandLine.ParseResult.class);
      return new PicocliRunner(commandLine, event);
   }

   @Override
   public Object get(CreationalContext ctx) {
      PicocliRunner instance = create(ctx);
      // When creating the runner left dependent instances in ctx, the runner is registered with
      // the parent so they are destroyed along with it; with none, nothing is registered.
      if (((CreationalContextImpl) ctx).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, ctx);
      }
      return instance;
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getBeanClass() {
      return PicocliRunner.class;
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
