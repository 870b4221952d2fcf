/*
 * Startup step that turns DynamoDB configuration into a fully configured sync client builder and
 * leaves it in the StartupContext for a later step. deploy first records its build-step name and
 * then hands an empty array to deploy_0. deploy_0 chains recorders in dependency order. The
 * URL-connection transport comes first, then a builder made on that transport, then AWS and SDK
 * settings applied to the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Builds the configured DynamoDbClientBuilder (URL-connection transport, region, credentials, endpoint
 * override) and publishes it under "proxykey175" for SyntheticBeansProcessor.initRuntime.
 */
public class DynamodbProcessor$createClientBuilders1876322190 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    // The step name is set before any recorder call, so that failures inside deploy_0 are
    // attributed to this step.
    context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.amazon.dynamodb.runtime.DynamodbConfig dynamodbConfig = io.quarkus.runtime.generated.Config.DynamodbConfig;
    io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder dynamodbRecorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(dynamodbConfig);
    io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder transportRecorder = new io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder();
    // The transport has to exist before createSyncBuilder, which takes it as its only input.
    io.quarkus.runtime.RuntimeValue syncTransport = transportRecorder.configureSync("dynamodb",dynamodbRecorder.getSyncConfig());
    io.quarkus.runtime.RuntimeValue syncBuilder = dynamodbRecorder.createSyncBuilder(syncTransport);
    io.quarkus.amazon.common.runtime.AmazonClientRecorder amazonClientRecorder = new io.quarkus.amazon.common.runtime.AmazonClientRecorder();
    io.quarkus.amazon.common.runtime.SdkBuildTimeConfig sdkBuildTimeConfig = io.quarkus.runtime.generated.Config.DynamodbBuildTimeConfig.sdk;
    // configure merges the runtime AWS and SDK settings with the build-time SDK settings onto the
    // builder wrapper; the returned object is what gets stored, not syncBuilder.
    Object configuredBuilder = amazonClientRecorder.configure(syncBuilder,dynamodbRecorder.getAwsConfig(),dynamodbRecorder.getSdkConfig(),sdkBuildTimeConfig,"dynamodb");
    // The key string is the only link to the consumer that reads the builder; renaming it on one
    // side leaves that reader without a value.
    context.putValue("proxykey175", configuredBuilder);
  }

  public Object[] $quarkus$createArray() {
    // deploy_0 never reads pRecorderContext, so an empty array is enough.
    return new Object[]{};
  }
}
