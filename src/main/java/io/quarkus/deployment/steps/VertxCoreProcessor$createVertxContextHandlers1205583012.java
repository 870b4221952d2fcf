/*
 * Startup step that obtains the Vert.x execution context handler from a new VertxCoreRecorder and
 * stores it in the StartupContext for later steps. deploy sets the build-step name before deploy_0
 * runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Publishes the Vert.x execution context handler under "proxykey25" for ThreadPoolSetup.createExecutor.
 */
public class VertxCoreProcessor$createVertxContextHandlers1205583012 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
    Object contextHandler = vertxCoreRecorder.executionContextHandler();
    // The key string is the contract with the reader of this handler, and both sides must spell it
    // identically.
    context.putValue("proxykey25", contextHandler);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
