package org.eclipse.microprofile.config.inject;

import javax.enterprise.util.AnnotationLiteral;

/** Instance of the {@code @ConfigProperty} qualifier (both members are non-binding). */
public class ConfigProperty_Shared_AnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {

   /**
    * Returned as given. AnnotationLiteral builds equals and hashCode from these member values.
    */
   private final String defaultValue;

   private final String name;

   // Members in alphabetical order, as the container passes them.
   public ConfigProperty_Shared_AnnotationLiteral(String defaultValue, String name) {
      this.defaultValue = defaultValue;
      this.name = name;
   }

   @Override
   public String defaultValue() {
      return defaultValue;
   }

   @Override
   public String name() {
      return name;
   }
}
