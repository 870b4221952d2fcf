/*
 * Runtime step that creates Vert.x from VertxConfiguration on the shared executor. It then
 * publishes three results: the configureVertx value under "proxykey32", the main supplier under
 * "proxykey35" and the boss supplier under "proxykey36". VertxProcessor.build and
 * SyntheticBeansProcessor.initRuntime read these keys, so they depend on this step having run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
    io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = io.quarkus.runtime.generated.Config.VertxConfiguration;
    // The customizer list is empty, so configureVertx receives no customizers.
    java.util.List customizers = new java.util.ArrayList();
    io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
    io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    java.util.concurrent.ExecutorService executorService = ((java.util.concurrent.ExecutorService)context.getValue("proxykey28"));
    Object vertx = vertxCoreRecorder.configureVertx(vertxConfiguration,launchMode,shutdownContext,customizers,executorService);
    context.putValue("proxykey32", vertx);
    // Both suppliers are requested after configureVertx, from the same recorder instance.
    Object mainSupplier = vertxCoreRecorder.mainSupplier();
    context.putValue("proxykey35", mainSupplier);
    Object bossSupplier = vertxCoreRecorder.bossSupplier();
    context.putValue("proxykey36", bossSupplier);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
