/*
 * Startup step that builds the Vert.x thread factory from a new VertxCoreRecorder and stores it in
 * the StartupContext. deploy names the step before calling deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Publishes the Vert.x thread factory under "proxykey10" for ThreadPoolSetup.createExecutor.
 */
public class VertxCoreProcessor$createVertxThreadFactory1210361341 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
    // The launch mode is fixed to NORMAL here instead of being read at startup.
    io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
    Object threadFactory = vertxCoreRecorder.createThreadFactory(launchMode);
    // Later steps retrieve the factory by this exact key.
    context.putValue("proxykey10", threadFactory);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
