/*
 * Static-init step that registers the value stored under "proxykey38" through
 * ArcRecorder.initStaticSupplierBeans. The map holds that single entry, and the value is passed on
 * without a cast or a null check.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] pRecorderContext) {
    io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
    java.util.Map beans = new java.util.HashMap();
    java.lang.Object mongoClientSupport = context.getValue("proxykey38");
    beans.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c",mongoClientSupport);
    arcRecorder.initStaticSupplierBeans(beans);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}
