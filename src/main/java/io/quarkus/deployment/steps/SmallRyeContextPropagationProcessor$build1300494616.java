/*
 * Runtime step that configures context propagation with the shared executor and the shutdown
 * context. It then creates a managed executor from that same executor and publishes it under
 * "proxykey34". It reads "proxykey28", which ThreadPoolSetup.createExecutor writes.
 * SyntheticBeansProcessor.initRuntime reads "proxykey34". So this step runs between those two.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
    java.util.concurrent.ExecutorService executorService = ((java.util.concurrent.ExecutorService)context.getValue("proxykey28"));
    io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    smallRyeContextPropagationRecorder.configureRuntime(executorService,shutdownContext);
    // This is called after configureRuntime on the same recorder instance, and with the same
    // ExecutorService.
    Object managedExecutor = smallRyeContextPropagationRecorder.initializeManagedExecutor(executorService);
    context.putValue("proxykey34", managedExecutor);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
