/*
 * Startup step that hands the shutdown recorder its ShutdownConfig and an empty listener list.
 * Unlike the other steps here, it writes nothing into the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Hands the shutdown listeners (there are none) to the recorder that Application.stop runs.
 */
public class ShutdownListenerBuildStep$setupShutdown1387946528 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
    // The recorder receives the config root read from the static field at this point, so that
    // field must be populated before the step runs.
    io.quarkus.runtime.shutdown.ShutdownRecorder shutdownRecorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(shutdownConfig);
    // The list is created empty and nothing is added before it is passed on.
    java.util.List listeners = new java.util.ArrayList();
    shutdownRecorder.setListeners(listeners);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
