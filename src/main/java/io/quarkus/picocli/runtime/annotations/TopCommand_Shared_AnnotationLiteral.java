package io.quarkus.picocli.runtime.annotations;

import javax.enterprise.util.AnnotationLiteral;

/** Instance of the {@code @TopCommand} qualifier. */
public class TopCommand_Shared_AnnotationLiteral extends AnnotationLiteral<TopCommand> implements TopCommand {
}
