/*
 * Runtime step that passes the shared ExecutorService and the ShutdownContext to
 * MutinyInfrastructure.configureMutinyInfrastructure. deploy records the step name and then calls
 * deploy_0, which reads both values from the StartupContext. ThreadPoolSetup.createExecutor stores
 * the executor under "proxykey28", so that step must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.mutiny.runtime.MutinyInfrastructure mutinyInfrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
    // The cast checks only the type. If the value stored under this key is not an ExecutorService,
    // it throws ClassCastException.
    java.util.concurrent.ExecutorService executorService = ((java.util.concurrent.ExecutorService)context.getValue("proxykey28"));
    io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    mutinyInfrastructure.configureMutinyInfrastructure(executorService,shutdownContext);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
