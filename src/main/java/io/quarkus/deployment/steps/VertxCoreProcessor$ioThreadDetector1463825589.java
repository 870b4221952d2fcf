/*
 * Runtime step that obtains the IO thread detector from VertxCoreRecorder and stores it in the
 * StartupContext. It reads nothing from the context, so it does not depend on output from any
 * other step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
    Object detector = vertxCoreRecorder.detector();
    // Publishes the detector under "proxykey7"; no step of this program reads it.
    context.putValue("proxykey7", detector);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
