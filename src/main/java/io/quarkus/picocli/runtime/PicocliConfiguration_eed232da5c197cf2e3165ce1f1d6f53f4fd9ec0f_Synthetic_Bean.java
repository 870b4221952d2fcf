/*
 * Hands out the picocli config root that Config built during its static initialization, rather
 * than constructing anything. Each get(ctx) runs create, which reads the same static field, so
 * every injection receives the one shared PicocliConfiguration object even though nothing is
 * cached here.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

/** Synthetic bean of the picocli config root, read from the generated Config. */
public class PicocliConfiguration_eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f_Synthetic_Bean implements InjectableBean, Supplier {

   private static final String ID = "eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f";

   private final Set types = Sets.of(PicocliConfiguration.class, Object.class);

   @Override
   public PicocliConfiguration create(CreationalContext ctx) {
      // Referring to Config runs its static initializer if it has not run yet; the field is null
      // only when read while that initializer has not yet reached the assignment of this root.
      PicocliConfiguration config = io.quarkus.runtime.generated.Config.PicocliConfiguration;
      if (config == null) {
         // Failing with CreationException keeps a null from being injected as the config root.
         throw new CreationException("Config root [" + PicocliConfiguration.class.getName() + "] not initialized yet.");
      }
      return config;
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
      return Kind.SYNTHETIC;
   }

   @Override
   public Class getBeanClass() {
      return PicocliConfiguration.class;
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
