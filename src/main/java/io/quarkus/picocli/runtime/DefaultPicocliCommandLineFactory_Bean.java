/*
 * Tells the Arc container how to build the DefaultPicocliCommandLineFactory and keep one per
 * ApplicationScoped context. create(ctx) gives the factory a container lookup of Object beans
 * qualified @TopCommand. It also passes the PicocliConfiguration and CommandLine.IFactory beans,
 * resolved through the two provider suppliers with child creational contexts of ctx. Because the
 * types set includes PicocliCommandLineFactory, injection points typed with that interface can
 * resolve to this bean.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.picocli.runtime.annotations.TopCommand_Shared_AnnotationLiteral;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import picocli.CommandLine;

/** Bean for the application-scoped DefaultPicocliCommandLineFactory; its top command is looked up by @TopCommand. */
public class DefaultPicocliCommandLineFactory_Bean implements InjectableBean, Supplier {

   private static final String ID = "77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c";

   /**
    * Its get() must yield an InjectableReferenceProvider whose value is a PicocliConfiguration.
    */
   private final Supplier configProvider;

   /**
    * Its get() must yield an InjectableReferenceProvider whose value is a CommandLine.IFactory.
    */
   private final Supplier factoryProvider;

   private final Set types = Sets.of(DefaultPicocliCommandLineFactory.class, PicocliCommandLineFactory.class, Object.class);

   public DefaultPicocliCommandLineFactory_Bean(Supplier configProvider, Supplier factoryProvider) {
      this.configProvider = configProvider;
      this.factoryProvider = factoryProvider;
   }

   @Override
   public DefaultPicocliCommandLineFactory create(CreationalContext ctx) {
      // Object.class together with the TopCommand literal matches a bean of any type that carries
      // that qualifier. The lookup is not resolved here, so having zero or several such beans does
      // not fail on this line.
      return new DefaultPicocliCommandLineFactory(Arc.container().select(Object.class, new TopCommand_Shared_AnnotationLiteral()),
            (PicocliConfiguration) ref(configProvider, ctx), (CommandLine.IFactory) ref(factoryProvider, ctx));
   }

   private static Object ref(Supplier supplier, CreationalContext ctx) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
      // The child context ties the dependency's dependents to this bean's creational context
      // instead of giving them a separate one.
      return provider.get(CreationalContextImpl.child(provider, ctx));
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The context calls create only when it holds no instance, so the top-command lookup and
      // both dependencies are resolved once per context.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return DefaultPicocliCommandLineFactory.class;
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
