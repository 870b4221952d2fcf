/*
 * Exposes a DynamoDbClientBuilder bean whose instance comes from a supplier stored under a fixed
 * key in ArcRecorder's supplier map. get asks the container for its active application-scoped
 * context and passes a fresh creational context. That context calls create when it holds no
 * instance yet, so lookups share one builder instead of building one per call. Identity rests on
 * the fixed identifier, as in the other beans.
 */
package software.amazon.awssdk.services.dynamodb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Application-scoped synthetic bean of the configured DynamoDbClientBuilder, from the runtime supplier map. */
public class DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_Bean implements InjectableBean, Supplier {

   private static final String ID = "f93e8ddb5754829c6d71e99e0eb32016869fc991";

   private final Set types = Sets.of(DynamoDbClientBuilder.class, Object.class);

   @Override
   public Object create(CreationalContext ctx) {
      // The supplier is looked up each time create runs, so it must already be in the map before
      // the bean is first requested. The key is separate from this bean's identifier.
      return ArcRecorder.supplierMap.get("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c").get();
   }

   @Override
   public Object get(CreationalContext ctx) {
      // The creational context wraps this bean, so the scope's context can call back into create
      // when it needs an instance.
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
      // SYNTHETIC marks a bean whose instance comes from a supplier rather than from a class's own
      // constructor.
      return Kind.SYNTHETIC;
   }

   @Override
   public Class getBeanClass() {
      return DynamoDbClientBuilder.class;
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
