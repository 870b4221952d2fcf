/*
 * Qualifier that picks one DatabaseAdapterBuilder by store type; its nested literal builds the
 * same qualifier at runtime.
 */
package org.galrarel.quarkus.providers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Qualifier;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;

/** Qualifies the {@link DatabaseAdapterBuilder} of one store type. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface StoreType {

  // The store type whose builder is meant; two qualifiers match only when this value is equal.
  VersionStoreType value();

  /** Selects the builder of a store type. */
  final class Literal extends AnnotationLiteral<StoreType> implements StoreType {
    private final VersionStoreType value;

    /**
     * Lets code select a builder for a store type known only at runtime, as with an annotation
     * written in the source.
     */
    public Literal(VersionStoreType value) {
      this.value = value;
    }

    @Override
    public VersionStoreType value() {
      return value;
    }
  }
}
