/*
 * Builds a picocli CommandLine by calling picocliCommandLine on an instance of the declaring
 * producer bean, passing it a factory resolved through a second provider. The class doubles as its
 * own Supplier, so get() hands this bean object to whatever is wired with it. get(ctx) runs create
 * on every call and so returns a new CommandLine each time.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import picocli.CommandLine;

/** Dependent default bean of PicocliCommandLineProducer.picocliCommandLine(factory): the top command's CommandLine. */
public class PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean implements InjectableBean, Supplier {

   private static final String ID = "0ac01eee7f52fe74112313d59fe656070eebc420";

   /**
    * Yields the declaring producer's bean; create casts it to InjectableBean and takes an instance
    * from it with the caller's creational context.
    */
   private final Supplier declaringProvider;

   /**
    * Yields the reference provider for the PicocliCommandLineFactory argument; create resolves it
    * again on each call.
    */
   private final Supplier factoryProvider;

   private final Set types = Sets.of(CommandLine.class, Object.class);

   public PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean(Supplier declaringProvider,
         Supplier factoryProvider) {
      this.declaringProvider = declaringProvider;
      this.factoryProvider = factoryProvider;
   }

   @Override
   public CommandLine create(CreationalContext ctx) {
      PicocliCommandLineProducer producer = (PicocliCommandLineProducer) ((InjectableBean) declaringProvider.get()).get(ctx);
      InjectableReferenceProvider factory = (InjectableReferenceProvider) factoryProvider.get();
      // The factory is fetched under a child of ctx, so any dependent objects it creates are tied
      // to the caller's context and destroyed with it.
      return producer.picocliCommandLine((PicocliCommandLineFactory) factory.get(CreationalContextImpl.child(factory, ctx)));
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
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   @Override
   public boolean isDefaultBean() {
      // As a default bean it is used only when no other bean of type CommandLine is present.
      return true;
   }

   @Override
   public Class getBeanClass() {
      return PicocliCommandLineProducer.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   @Override
   public boolean equals(Object other) {
      // Equality rests on the identifier alone, so any InjectableBean reporting the same ID equals
      // this one whatever its class; hashCode hashes the same string to stay consistent.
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
