/*
 * Starts and stops the application in two stages. Class loading sets up early stderr logging,
 * forces Config to build the running configuration, creates the shared StartupContext and runs the
 * static-init steps. doStart then stores the arguments, runs the runtime steps in a fixed order
 * and starts the ArC container with the ShutdownContext that the steps left in the context. doStop
 * closes that same StartupContext, so both methods work on the single object created in the static
 * block.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.deployment.steps.DynamodbProcessor$createClientBuilders1876322190;
import io.quarkus.deployment.steps.MongoClientProcessor$build1052478386;
import io.quarkus.deployment.steps.MutinyProcessor$runtimeInit1313183820;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1387946528;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic850855720;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers1205583012;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1210361341;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import java.util.logging.Handler;
import java.util.logging.Level;
import org.jboss.logmanager.handlers.ConsoleHandler;

/** The application that {@code Quarkus.run} loads by name: runs the startup steps and the container. */
public class ApplicationImpl extends Application {

  /**
   * Created once per class load and shared by the static steps, doStart and doStop; steps exchange
   * values through it by name, as the ShutdownContext lookup shows.
   */
  static final StartupContext STARTUP_CONTEXT;

  static {
    // No logging step runs: warnings and errors go to stderr instead of being held back.
    ConsoleHandler logHandler = InitialConfigurator.createDefaultHandler();
    logHandler.setLevel(Level.WARNING);
    logHandler.setTarget(ConsoleHandler.Target.SYSTEM_ERR);
    InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] {logHandler});
    // Must come before the steps: they and beans such as the picocli config bean read Config's
    // static fields, and Config builds all of them in its static initializer; placed after the
    // handler setup so messages from that work reach stderr.
    Config.ensureInitialized();
    STARTUP_CONTEXT = new StartupContext();
    // Static-init steps run once, in this order; their results stay in STARTUP_CONTEXT for the
    // runtime steps.
    new SmallRyeContextPropagationProcessor$buildStatic850855720().deploy(STARTUP_CONTEXT);
    new MongoClientProcessor$build1052478386().deploy(STARTUP_CONTEXT);
    new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
  }

  public ApplicationImpl() {
    super(false);
  }

  @Override
  protected void doStart(String[] args) {
    StartupContext context = STARTUP_CONTEXT;
    // Arguments go into the context before any runtime step runs.
    context.setCommandLineArguments(args);
    try {
      // Runtime steps run in this order, and each may read values that earlier steps stored in the
      // context, so reordering them can break startup.
      new VertxCoreProcessor$ioThreadDetector1463825589().deploy(context);
      new VertxCoreProcessor$createVertxThreadFactory1210361341().deploy(context);
      new VertxCoreProcessor$createVertxContextHandlers1205583012().deploy(context);
      new ThreadPoolSetup$createExecutor2117483448().deploy(context);
      new MutinyProcessor$runtimeInit1313183820().deploy(context);
      new SmallRyeContextPropagationProcessor$build1300494616().deploy(context);
      new VertxCoreProcessor$build1776260624().deploy(context);
      new VertxProcessor$build609260703().deploy(context);
      new DynamodbProcessor$createClientBuilders1876322190().deploy(context);
      new ShutdownListenerBuildStep$setupShutdown1387946528().deploy(context);
      new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
      // Fetched by its class name only after every step has run.
      ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
      // Starts the ArC container and registers its shutdown with shutdownContext.
      new ArcRecorder().getContainer(shutdownContext);
      // Fires the container's startup lifecycle events for the normal launch mode, once the
      // container exists.
      new ArcRecorder().handleLifecycleEvents(shutdownContext, LaunchMode.NORMAL, false);
    } catch (Throwable t) {
      // Undo what the steps started (Vert.x, the executor) before reporting the failure.
      context.close();
      // The cause is kept so the original failure stays visible in the stack trace.
      throw new RuntimeException("Failed to start galrarel", t);
    }
  }

  @Override
  protected void doStop() {
    // Closing the shared context runs the shutdown work registered during start.
    STARTUP_CONTEXT.close();
  }

  @Override
  public String getName() {
    return "galrarel";
  }
}
