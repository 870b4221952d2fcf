/*
 * Static-init step that builds one list of context providers and one list of manager extensions
 * and hands both to SmallRyeContextPropagationRecorder.configureStaticInit. It reads nothing from
 * the StartupContext and stores nothing there, so the recorder call is its only effect.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
    // Each list is created with capacity 1 for its single entry: the ArC provider here and the
    // Mutiny extension below.
    java.util.List contextProviders = new java.util.ArrayList(1);
    io.quarkus.arc.runtime.context.ArcContextProvider arcContextProvider = new io.quarkus.arc.runtime.context.ArcContextProvider();
    contextProviders.add(arcContextProvider);
    java.util.List extensions = new java.util.ArrayList(1);
    io.smallrye.mutiny.context.MutinyContextManagerExtension mutinyContextManagerExtension = new io.smallrye.mutiny.context.MutinyContextManagerExtension();
    extensions.add(mutinyContextManagerExtension);
    // Both lists are complete before this call. Any provider or extension added after it is not
    // part of the call.
    smallRyeContextPropagationRecorder.configureStaticInit(contextProviders,extensions);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
