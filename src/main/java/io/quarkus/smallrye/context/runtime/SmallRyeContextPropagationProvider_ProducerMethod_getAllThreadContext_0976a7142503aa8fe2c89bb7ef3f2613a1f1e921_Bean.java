/*
 * Produces the SmallRyeThreadContext returned by getAllThreadContext on an instance of the
 * declaring provider bean. get(ctx) resolves through the active Singleton context with a fresh
 * creational context of this bean, so create runs only when no instance exists and later lookups
 * share it. As a default bean it yields to any other bean of its types, and it is exposed as
 * SmallRyeThreadContext, ThreadContext and Object.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.context.SmallRyeThreadContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.context.ThreadContext;

/** Singleton default bean of SmallRyeContextPropagationProvider.getAllThreadContext(). */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean implements InjectableBean, Supplier {

   private static final String ID = "aae49735de9751589ef161fe3527821f203be213";

   private final Supplier declaringProvider;

   private final Set types = Sets.of(SmallRyeThreadContext.class, ThreadContext.class, Object.class);

   public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public SmallRyeThreadContext create(CreationalContext ctx) {
      // The declaring bean is dependent, so this asks it for a new provider object under ctx,
      // which is the singleton's own creational context.
      return ((SmallRyeContextPropagationProvider) ((InjectableBean) declaringProvider.get()).get(ctx)).getAllThreadContext();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The caller's ctx is not used: the instance belongs to the Singleton context, not to
      // whoever looked it up.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      // get(ctx) selects the context by this scope, so the two must agree.
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   @Override
   public boolean isDefaultBean() {
      return true;
   }

   @Override
   public Class getBeanClass() {
      return SmallRyeContextPropagationProvider.class;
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
