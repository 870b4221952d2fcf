/*
 * Runtime step that builds the shared ExecutorService from ThreadPoolConfig, the shutdown context,
 * a thread factory and a context handler, and publishes it under "proxykey28". The Mutiny,
 * context-propagation and Vert.x core steps all read that key, so this step must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
    io.quarkus.runtime.ExecutorRecorder executorRecorder = new io.quarkus.runtime.ExecutorRecorder(threadPoolConfig);
    io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    // The launch mode is fixed to NORMAL here rather than read from the context.
    io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
    // The thread factory and context handler come from "proxykey10" and "proxykey25". A value of
    // any other type fails its cast with ClassCastException.
    java.util.concurrent.ThreadFactory threadFactory = ((java.util.concurrent.ThreadFactory)context.getValue("proxykey10"));
    org.jboss.threads.ContextHandler contextHandler = ((org.jboss.threads.ContextHandler)context.getValue("proxykey25"));
    Object executorService = executorRecorder.setupRunTime(shutdownContext,launchMode,threadFactory,contextHandler);
    context.putValue("proxykey28", executorService);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
