/*
 * Describes to the Arc container one EventLoopGroup bean carrying the @MainEventLoopGroup and @Any
 * qualifiers. The container calls get(ctx), which asks the active Singleton context for the
 * instance. That context calls create(ctx) only when it holds none yet, so the supplier found in
 * ArcRecorder.supplierMap is reached at most once per context. Equality and hashing rest on ID
 * alone.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.MainEventLoopGroup;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

/** Singleton synthetic bean of the {@code @MainEventLoopGroup} EventLoopGroup, from the runtime supplier map. */
public class EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean implements InjectableBean, Supplier {

   private static final String ID = "6ef9dd9271a740aaa271e8a1efa2231088d015f4";

   private final Set types = Sets.of(EventLoopGroup.class, Object.class);

   private final Set qualifiers = Sets.of(MainEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE);

   @Override
   public Object create(CreationalContext ctx) {
      // The key must already have an entry in supplierMap when the singleton is first created,
      // because the lookup result is dereferenced with no check.
      return ArcRecorder.supplierMap.get("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0").get();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // A new CreationalContextImpl is made on every call, but the context uses it only if it has
      // to create the instance.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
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
   public Class getScope() {
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   @Override
   public Class getBeanClass() {
      return EventLoopGroup.class;
   }

   @Override
   public String getIdentifier() {
      return ID;
   }

   @Override
   public boolean equals(Object other) {
      // Any InjectableBean with the same identifier counts as equal, whatever its class; hashCode
      // uses the same string, so hashed collections stay consistent.
      return other instanceof InjectableBean && ID.equals(((InjectableBean) other).getIdentifier());
   }

   @Override
   public int hashCode() {
      return ID.hashCode();
   }

   /**
    * Returning this lets the bean object act as the Supplier that other beans keep as a provider.
    */
   @Override
   public Object get() {
      return this;
   }
}
