/*
 * Exposes the MongoDB config root stored in io.quarkus.runtime.generated.Config as a bean. No
 * scope is overridden, so get(ctx) calls create(ctx) every time. create(ctx) reads the static
 * field again on each call instead of caching it, so a lookup made after the field is set sees the
 * value even if earlier lookups failed.
 */
package io.quarkus.mongodb.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

/** Synthetic bean of the MongoDB config root, read from the generated Config. */
public class MongodbConfig_e6169e0a353725386a3d60b0c9b8bad5cc194712_Synthetic_Bean implements InjectableBean, Supplier {

   private static final String ID = "e6169e0a353725386a3d60b0c9b8bad5cc194712";

   private final Set types = Sets.of(MongodbConfig.class, Object.class);

   @Override
   public MongodbConfig create(CreationalContext ctx) {
      MongodbConfig config = io.quarkus.runtime.generated.Config.MongodbConfig;
      // A null field means the root has not been set yet; throwing CreationException here stops
      // null from being injected.
      if (config == null) {
         // The message names the config class taken from MongodbConfig.class.getName().
         throw new CreationException("Config root [" + MongodbConfig.class.getName() + "] not initialized yet.");
      }
      return config;
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The static field is read on each call, so the bean always reflects whatever value that
      // field holds at that moment.
      return create(ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   @Override
   public Class getBeanClass() {
      // getKind reports SYNTHETIC although create only returns an existing object.
      return MongodbConfig.class;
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
