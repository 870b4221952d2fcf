/*
 * Makes a managed executor available as an application-scoped synthetic bean whose instance comes
 * from the runtime supplier map in ArcRecorder. get goes through the active ApplicationScoped
 * context, which calls create when it holds no instance. create looks up a supplier by a fixed key
 * and calls it. isDefaultBean returns true, so the bean stays in use only while no other bean of
 * these types is present.
 */
package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.context.ManagedExecutor;

/** Application-scoped default synthetic bean of the managed executor, from the runtime supplier map. */
public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean implements InjectableBean, Supplier {

   /**
    * equals and hashCode compare beans by this identifier alone.
    */
   private static final String ID = "0505f622115eaa262b210fc3b01d9d188e2c3191";

   /**
    * Injection points for SmallRyeManagedExecutor, ManagedExecutor or Object can match.
    */
   private final Set types = Sets.of(SmallRyeManagedExecutor.class, ManagedExecutor.class, Object.class);

   @Override
   public Object create(CreationalContext ctx) {
      // The supplier under this key must be in the map before the first lookup; if the key is
      // missing, get returns null and calling get() on it throws a NullPointerException.
      return ArcRecorder.supplierMap.get("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c").get();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The ApplicationScoped context stores the result of create and returns it on later calls.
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
   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   @Override
   public boolean isDefaultBean() {
      // As a default bean it gives way when the application declares another bean of a matching
      // type.
      return true;
   }

   @Override
   public Class getBeanClass() {
      return SmallRyeManagedExecutor.class;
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
