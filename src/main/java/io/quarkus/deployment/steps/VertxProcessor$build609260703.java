/*
 * Runtime step that configures the Vert.x value stored by VertxCoreProcessor.build, using empty
 * consumer and codec maps. It then forces that value to start and publishes the result under
 * "proxykey157". Because it reads "proxykey32", VertxCoreProcessor.build must have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
    // Both maps are empty: no event-bus consumers and no codecs are registered.
    java.util.Map messageConsumerConfigurations = new java.util.HashMap();
    java.util.Map codecByClass = new java.util.HashMap();
    // The value under "proxykey32" must be a Supplier; otherwise this cast throws
    // ClassCastException.
    java.util.function.Supplier vertxSupplier = ((java.util.function.Supplier)context.getValue("proxykey32"));
    io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
    io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    vertxRecorder.configureVertx(vertxSupplier,messageConsumerConfigurations,launchMode,shutdownContext,codecByClass);
    // forceStart receives the same supplier as configureVertx and is called after it, so
    // configuration is applied before the start.
    Object started = vertxRecorder.forceStart(vertxSupplier);
    context.putValue("proxykey157", started);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
