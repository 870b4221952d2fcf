/*
 * Describes to the container the DatabaseAdapter made by
 * DatabaseAdapterProvider.produceDatabaseAdapter(), in Singleton scope. create obtains the
 * application-scoped DatabaseAdapterProvider through the declaring bean and calls its producer
 * method. get passes through the active Singleton context, which keeps the first instance. Builder
 * selection and repository initialization therefore run once while that instance lives.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/** Singleton producer-method bean of {@link DatabaseAdapterProvider#produceDatabaseAdapter()}. */
public class DatabaseAdapterProvider_ProducerMethod_produceDatabaseAdapter_861dc235bbbb00d97320ef20bf590db1bf17405d_Bean implements InjectableBean, Supplier {

   private static final String ID = "a7c4d3dfc2c9b6d70870898852e1359cd94c46e3";

   /**
    * Its result is cast to InjectableBean in getDeclaringBean. DatabaseAdapterProvider_Bean
    * qualifies, because its get() returns the bean itself.
    */
   private final Supplier declaringProvider;

   private final Set types = Sets.of(DatabaseAdapter.class, Object.class);

   public DatabaseAdapterProvider_ProducerMethod_produceDatabaseAdapter_861dc235bbbb00d97320ef20bf590db1bf17405d_Bean(Supplier declaringProvider) {
      this.declaringProvider = declaringProvider;
   }

   @Override
   public DatabaseAdapter create(CreationalContext creationalContext) {
      // Any failure from produceDatabaseAdapter, such as no builder for the configured type,
      // surfaces here when the adapter is first looked up. With the start-up observer in place,
      // that first lookup happens at application start.
      return ((DatabaseAdapterProvider) getDeclaringBean().get(creationalContext)).produceDatabaseAdapter();
   }

   @Override
   public Object get(CreationalContext creationalContext) {
      return Arc.container().getActiveContext(getScope()).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProvider.get();
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getBeanClass() {
      return DatabaseAdapterProvider.class;
   }

   @Override
   public Class<? extends Annotation> getScope() {
      return Singleton.class;
   }

   @Override
   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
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
