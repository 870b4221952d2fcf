/*
 * Startup step that asks MongoClientRecorder for the MongoClientSupport supplier, passing empty
 * discriminator and listener lists and a false flag. It then stores the result in the
 * StartupContext. deploy sets the build-step name before running deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Static-init step: publishes the MongoClientSupport supplier under "proxykey38" for
 * SyntheticBeansProcessor.initStatic.
 */
public class MongoClientProcessor$build1052478386 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("MongoClientProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.mongodb.runtime.MongoClientRecorder mongoClientRecorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
    // No BSON discriminators and no connection-pool listeners; SSL support stays enabled.
    java.util.List bsonDiscriminators = new java.util.ArrayList();
    java.util.List connectionPoolListenerSuppliers = new java.util.ArrayList();
    // The returned object is stored as it is; its type is whatever the recorder returns.
    Object mongoClientSupport = mongoClientRecorder.mongoClientSupportSupplier(bsonDiscriminators,connectionPoolListenerSuppliers,false);
    // Readers must use this exact key; if nothing is stored under it, they find no value.
    context.putValue("proxykey38", mongoClientSupport);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
