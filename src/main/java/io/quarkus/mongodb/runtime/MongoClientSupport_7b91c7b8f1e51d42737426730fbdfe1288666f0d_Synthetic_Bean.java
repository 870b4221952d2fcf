/*
 * Describes to the Arc container the MongoClientSupport bean. get(ctx) asks the active Singleton
 * context, which calls create(ctx) only when it has no instance yet. create(ctx) runs the supplier
 * stored under a fixed key in ArcRecorder.supplierMap, so the value is produced once per context
 * and then shared. Identity, equality and hashing depend on ID only.
 */
package io.quarkus.mongodb.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/** Singleton synthetic bean of MongoClientSupport, from the static-init supplier map. */
public class MongoClientSupport_7b91c7b8f1e51d42737426730fbdfe1288666f0d_Synthetic_Bean implements InjectableBean, Supplier {

   private static final String ID = "7b91c7b8f1e51d42737426730fbdfe1288666f0d";

   private final Set types = Sets.of(MongoClientSupport.class, Object.class);

   @Override
   public Object create(CreationalContext ctx) {
      // The map must hold this key before the first lookup, since the result is used without a
      // null check.
      return ArcRecorder.supplierMap.get("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c").get();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // A fresh CreationalContextImpl is passed on each call, but the context keeps it only when
      // it creates the instance.
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Set getTypes() {
      return types;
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
      return MongoClientSupport.class;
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
      // Other beans hold this object as their provider Supplier; MongoClients_Bean resolves
      // MongoClientSupport through such a supplier.
      return this;
   }
}
