/*
 * Runtime step that gathers values published by earlier startup steps into one map and hands it to
 * ArcRecorder.initRuntimeSupplierBeans. It first turns the RuntimeValue under "proxykey175" into a
 * supplier and stores it under "proxykey177". The map then reads it back from there along with the
 * other entries.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
    // The cast throws ClassCastException if the value stored under "proxykey175" is not a
    // RuntimeValue.
    Object createdSupplier = arcRecorder.createSupplier(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey175")));
    // The supplier is written to the context before it is read at the put below, so the map entry
    // and the context hold the same object.
    context.putValue("proxykey177", createdSupplier);
    // Each put below uses a distinct key, so no entry overwrites another, and the map ends with
    // six entries.
    java.util.Map beans = new java.util.HashMap();
    // The values are whatever earlier steps stored: Vert.x core (32, 35, 36), context
    // propagation (34), the DynamoDB client builder (177) and the raw command-line args. This
    // step must run after those producers, or it stores nulls.
    java.lang.Object dynamoDbClientBuilder = context.getValue("proxykey177");
    beans.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c",dynamoDbClientBuilder);
    java.lang.Object bossEventLoopGroup = context.getValue("proxykey36");
    beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",bossEventLoopGroup);
    java.lang.Object vertx = context.getValue("proxykey32");
    beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",vertx);
    java.lang.Object managedExecutor = context.getValue("proxykey34");
    beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",managedExecutor);
    // The command-line arguments are read under the StartupContext.RAW_COMMAND_LINE_ARGS constant,
    // not a numbered proxykey.
    java.lang.Object commandLineArgs = context.getValue(StartupContext.RAW_COMMAND_LINE_ARGS);
    beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",commandLineArgs);
    java.lang.Object mainEventLoopGroup = context.getValue("proxykey35");
    beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",mainEventLoopGroup);
    // This is called only after all six entries have been put.
    arcRecorder.initRuntimeSupplierBeans(beans);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
