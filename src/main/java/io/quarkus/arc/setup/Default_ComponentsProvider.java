/*
 * Assembles the bean container's component set in getComponents. One key-to-bean map is filled in
 * two passes, then observers that read from that map are built, and then removed-bean descriptions
 * are listed. Beans that need other beans get them as java.util.function.Supplier values looked up
 * by key in the same map, so every lookup must come after the put of its key, and addBeans2 and
 * addObservers1 read keys put by addBeans1. The removed-bean lists load each type by name without
 * initializing it, and any failure is rethrown unchecked through rethrow. Injection points,
 * transformers and interceptor bindings are passed empty.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Has no fields, so every call to getComponents creates new collections and new bean objects, and
 * two calls return two independent Components values that share no bean instance.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * The call order below matters: addBeans2 looks up keys put by addBeans1, and addObservers1
     * looks up the Vertx producer key put by addBeans1. Both must therefore run after addBeans1
     * has filled the same map.
     */
    @Override public Components getComponents() {
        // Raw map from string key to bean object. The keys never leave this class, because only
        // beans.values() is handed to Components, so they serve just as lookup handles between the
        // add methods.
        Map beans = new HashMap();
        addBeans1(beans);
        addBeans2(beans);
        // An ArrayList, so the three observers keep the order in which addObservers1 adds them.
        List observers = new ArrayList<>();
        addObservers1(beans, observers);
        // Stays empty; nothing in this class adds to it before it is passed to Components.
        List injectionPoints = new ArrayList<>();
        // Also stays empty, like interceptorBindings below.
        Map transformers = new HashMap();
        // values() is a view backed by the map, not a copy, and HashMap does not promise to
        // iterate in put order. Components therefore receives the 48 beans put by the two passes,
        // one per distinct key, in no guaranteed order. No put happens after this line, so the
        // view no longer changes.
        Collection beanInstances = beans.values();
        // Entries from addRemovedBeans1 come first in this list and those from addRemovedBeans2
        // after them, because both append in block order.
        List removedBeans = new ArrayList<>();
        // A class that cannot be loaded here makes the exception leave getComponents, so no
        // Components object is returned at all.
        addRemovedBeans1(removedBeans);
        addRemovedBeans2(removedBeans);
        Map interceptorBindings = new HashMap();
        // The six collections are passed positionally, so swapping any two of the same raw type
        // would still compile.
        return new Components(beanInstances, observers, injectionPoints, transformers, removedBeans, interceptorBindings);
    }

    /**
     * Within this method, each get reads a key put by an earlier line. A get on a key not yet
     * present returns null, and the Supplier cast lets null through. Moving a put below the first
     * get of its key would therefore hand a null Supplier to a constructor instead of failing at
     * the lookup. A value that is not a Supplier would throw ClassCastException at the cast.
     */
    private void addBeans1(Map beans) {
        // No constructor arguments. Its key is fetched twice later in this method, for the
        // picocliFactory bean and for the picocliCommandLine bean.
        beans.put("1b00800ef39cf48c10290df117e8e81714195f56", new io.quarkus.picocli.runtime.PicocliCommandLineProducer_Bean());
        // The get on the next line reads this key right away, so these two lines must stay in this
        // order.
        beans.put("6e980d12296da10b0091be87bd6d39b111ac5923", new io.smallrye.config.inject.ConfigProducer_Bean());
        java.util.function.Supplier configProducer = (java.util.function.Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        // Built from the ConfigProducer Supplier. addBeans2 fetches this key again for
        // MongoDatabaseAdapterBuilder, so it must stay in this first pass.
        beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(configProducer));
        // No constructor arguments. Its key is read only at the end of this method, where
        // MongoClients is built.
        beans.put("7b91c7b8f1e51d42737426730fbdfe1288666f0d", new io.quarkus.mongodb.runtime.MongoClientSupport_7b91c7b8f1e51d42737426730fbdfe1288666f0d_Synthetic_Bean());
        // First link of the chain from Rocks config to RocksDbSource to createRocksDbInstance to
        // RocksDatabaseAdapterBuilder. Each later link looks up the key of the one before.
        beans.put("4142393518624ea26c7b3fc30e10cbb5929d9d44", new org.galrarel.quarkus.config.VersionStoreConfig_RocksVersionStoreConfig_4142393518624ea26c7b3fc30e10cbb5929d9d44_Synthetic_Bean());
        // Depends on the Rocks version-store config entry put above, so that put must stay above
        // this line.
        java.util.function.Supplier rocksConfig = (java.util.function.Supplier) beans.get("4142393518624ea26c7b3fc30e10cbb5929d9d44");
        // Its key is looked up once more, further down, to build the createRocksDbInstance
        // producer-method bean.
        beans.put("ca5f080f929112f9691786915c0757f31bf3a018", new org.galrarel.quarkus.providers.RocksDbSource_Bean(rocksConfig));
        // No arguments. addBeans2 looks up this key to build the getAllThreadContext
        // producer-method bean.
        beans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean());
        // This is the same key as the PicocliCommandLineProducer bean put first. The producer bean
        // backs several producer-method beans, and each one fetches it separately.
        java.util.function.Supplier factoryProducer = (java.util.function.Supplier) beans.get("1b00800ef39cf48c10290df117e8e81714195f56");
        // The picocliFactory bean. Its key is looked up a few lines down as the second argument of
        // DefaultPicocliCommandLineFactory.
        beans.put("1ac0c315e9953b7f038e8191a12683898c0cd41c", new io.quarkus.picocli.runtime.PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean(factoryProducer));
        // No arguments. addBeans2 looks up this key for the ValidatorProvider factory
        // producer-method bean.
        beans.put("2add03542ce385de9ae43b9b37d1137370f8aaf2", new io.quarkus.hibernate.validator.runtime.ValidatorProvider_Bean());
        // The picocli configuration bean. It takes no arguments here and is read again a few lines
        // below.
        beans.put("eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f", new io.quarkus.picocli.runtime.PicocliConfiguration_eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f_Synthetic_Bean());
        // The VertxProducer bean. Its key is looked up four times: for the mutiny bean here, for
        // the mutinyEventBus and eventbus beans in addBeans2, and by addObservers1.
        beans.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516", new io.quarkus.vertx.runtime.VertxProducer_Bean());
        // The DynamoDB client producer bean. It is looked up twice: for the client bean below and
        // for the asyncClient bean in addBeans2.
        beans.put("25d9bced390e62c3cd978e976a211158555d422f", new io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer_Bean());
        // The advanced config bean. Four database adapter builders read it: the Rocks one at the
        // end of this method, and the Dynamo, Mongo and in-memory ones in addBeans2.
        beans.put("769bda95e5569f125eb91bc008b076c20eadbae0", new org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig_769bda95e5569f125eb91bc008b076c20eadbae0_Synthetic_Bean());
        // Both Suppliers must already be in the map: the picocli configuration and the
        // picocliFactory bean.
        java.util.function.Supplier picocliConfig = (java.util.function.Supplier) beans.get("eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f");
        java.util.function.Supplier picocliFactory = (java.util.function.Supplier) beans.get("1ac0c315e9953b7f038e8191a12683898c0cd41c");
        // This bean is itself needed by the picocliCommandLine producer bean, so it must be put
        // before that one.
        beans.put("77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c", new io.quarkus.picocli.runtime.DefaultPicocliCommandLineFactory_Bean(picocliConfig, picocliFactory));
        // The server config bean. Its key is read four times: by DatabaseAdapterProvider,
        // NessieInfo and RepoMaintenance here, and by NessieCli in addBeans2.
        beans.put("96ba6d4aa7a9caa29641090406c92596236b258b", new org.galrarel.quarkus.config.QuarkusServerConfig_96ba6d4aa7a9caa29641090406c92596236b258b_Synthetic_Bean());
        java.util.function.Supplier dynamoClientProducer = (java.util.function.Supplier) beans.get("25d9bced390e62c3cd978e976a211158555d422f");
        // The DynamoDB client producer-method bean. It is read only in addBeans2, as the second
        // argument of DynamoDatabaseAdapterBuilder.
        beans.put("d26d0b7526dcf91b50a94d934f12455f42cc6f82", new io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_Bean(dynamoClientProducer));
        // The MongoDB config bean. It has no arguments and is consumed only by MongoClients at the
        // end of this method.
        beans.put("e6169e0a353725386a3d60b0c9b8bad5cc194712", new io.quarkus.mongodb.runtime.MongodbConfig_e6169e0a353725386a3d60b0c9b8bad5cc194712_Synthetic_Bean());
        // The store config bean. Its key is read five times in all, once by each consumer listed
        // in the comment above DatabaseAdapterProvider.
        beans.put("c297cc4835a0ae974b949329e39e8c303b977505", new org.galrarel.quarkus.config.VersionStoreConfig_c297cc4835a0ae974b949329e39e8c303b977505_Synthetic_Bean());
        // The core Vertx synthetic bean. It is read twice: for the mutiny bean below and for the
        // eventbus bean in addBeans2.
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        // Depends on the RocksDbSource bean, which in turn depends on the Rocks config. This forms
        // a three-step chain that must keep its order.
        java.util.function.Supplier rocksDbSource = (java.util.function.Supplier) beans.get("ca5f080f929112f9691786915c0757f31bf3a018");
        // Takes the RocksDbSource Supplier. Its own key is read again only by
        // RocksDatabaseAdapterBuilder further down.
        beans.put("e475849c91b5f3f27bb3b77fd391e6b2f5affa1c", new org.galrarel.quarkus.providers.RocksDbSource_ProducerMethod_createRocksDbInstance_0c99a8e3847bdb82d79da35695dae01eb81c0b83_Bean(rocksDbSource));
        // This is the same producer bean that was fetched for picocliFactory. Fetching it twice
        // gives the same instance, because the map holds one value per key.
        java.util.function.Supplier commandLineProducer = (java.util.function.Supplier) beans.get("1b00800ef39cf48c10290df117e8e81714195f56");
        // Depends on the DefaultPicocliCommandLineFactory bean.
        java.util.function.Supplier commandLineFactory = (java.util.function.Supplier) beans.get("77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c");
        // The constructor takes the producer first and the factory second. addBeans2 looks up this
        // key for PicocliRunner, which closes the picocli chain from configuration and
        // picocliFactory to the command-line factory, then to picocliCommandLine and then to the
        // runner.
        beans.put("0ac01eee7f52fe74112313d59fe656070eebc420", new io.quarkus.picocli.runtime.PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean(commandLineProducer, commandLineFactory));
        // This is the same producer key that addObservers1 and two beans in addBeans2 look up
        // again.
        java.util.function.Supplier mutinyVertxProducer = (java.util.function.Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        // Depends on the core Vertx synthetic bean. The Mutiny producer takes both the
        // producer and this bean.
        java.util.function.Supplier mutinyVertx = (java.util.function.Supplier) beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        // Producer first, core Vertx second. addBeans2 reads this key for the mutinyEventBus bean,
        // which makes that bean the last link of a chain through this one.
        beans.put("34fb3aad379eaf11b2702022450ef49495a58440", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean(mutinyVertxProducer, mutinyVertx));
        // Several beans take the same configuration entries: this one,
        // ConfigurableVersionStoreFactory, NessieInfo, RepoMaintenance and, in addBeans2,
        // NessieCli. Each consumer fetches its own Supplier reference, and all of them point to one
        // instance.
        java.util.function.Supplier adapterProviderStoreConfig = (java.util.function.Supplier) beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        java.util.function.Supplier adapterProviderServerConfig = (java.util.function.Supplier) beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        // Takes the store config before the server config. NessieInfo, RepoMaintenance and
        // NessieCli take their configs the other way round, after the adapter, so every argument
        // list has to be checked on its own.
        beans.put("abdff85cc6a5a4e381953a85c93d45a72a2a6ed3", new org.galrarel.quarkus.providers.DatabaseAdapterProvider_Bean(adapterProviderStoreConfig, adapterProviderServerConfig));
        // Depends on the DatabaseAdapterProvider bean. The adapter bean it produces is then shared
        // by ConfigurableVersionStoreFactory, NessieInfo, RepoMaintenance and by addBeans2.
        java.util.function.Supplier adapterProvider = (java.util.function.Supplier) beans.get("abdff85cc6a5a4e381953a85c93d45a72a2a6ed3");
        // This key is then read four times: by ConfigurableVersionStoreFactory, NessieInfo and
        // RepoMaintenance below, and by NessieCli in addBeans2.
        beans.put("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3", new org.galrarel.quarkus.providers.DatabaseAdapterProvider_ProducerMethod_produceDatabaseAdapter_861dc235bbbb00d97320ef20bf590db1bf17405d_Bean(adapterProvider));
        // This is the store config again, fetched into a new local even though the same key was
        // just read for the adapter provider.
        java.util.function.Supplier storeFactoryConfig = (java.util.function.Supplier) beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        java.util.function.Supplier storeFactoryAdapter = (java.util.function.Supplier) beans.get("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3");
        // Config first, adapter second. addBeans2 reads this key to build the getVersionStore
        // producer-method bean.
        beans.put("54d8e0d8676ebbfd56de2372ca06c796c07f5a65", new org.galrarel.quarkus.providers.ConfigurableVersionStoreFactory_Bean(storeFactoryConfig, storeFactoryAdapter));
        java.util.function.Supplier infoAdapter = (java.util.function.Supplier) beans.get("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3");
        java.util.function.Supplier infoServerConfig = (java.util.function.Supplier) beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        java.util.function.Supplier infoStoreConfig = (java.util.function.Supplier) beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        // Argument order is adapter, server config, store config. RepoMaintenance and NessieCli
        // use the same order.
        beans.put("ae5a37d7730b80f516a065660a988e86dde7ac4b", new org.galrarel.quarkus.cli.NessieInfo_Bean(infoAdapter, infoServerConfig, infoStoreConfig));
        java.util.function.Supplier maintenanceAdapter = (java.util.function.Supplier) beans.get("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3");
        java.util.function.Supplier maintenanceServerConfig = (java.util.function.Supplier) beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        java.util.function.Supplier maintenanceStoreConfig = (java.util.function.Supplier) beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        // Built from the same three keys as NessieInfo just above, in the same order.
        beans.put("f6b896f9647def42a7dc50505952adbd9a434b66", new org.galrarel.quarkus.cli.RepoMaintenance_Bean(maintenanceAdapter, maintenanceServerConfig, maintenanceStoreConfig));
        java.util.function.Supplier rocksAdvancedConfig = (java.util.function.Supplier) beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        // Depends on the createRocksDbInstance bean, which comes at the end of the chain from the
        // Rocks config through RocksDbSource.
        java.util.function.Supplier rocksDbInstance = (java.util.function.Supplier) beans.get("e475849c91b5f3f27bb3b77fd391e6b2f5affa1c");
        // Advanced config first, Rocks instance second. Moving it above the createRocksDbInstance
        // put would give it a null Supplier.
        beans.put("473e37dab46506b4da8fc9413d23c0f8c1c9b956", new org.galrarel.quarkus.providers.RocksDatabaseAdapterBuilder_Bean(rocksAdvancedConfig, rocksDbInstance));
        // No arguments, and nothing in this class looks up its key.
        beans.put("9f03b04995411bbae12d459c5509c617135a770f", new picocli.AutoComplete_App_Bean());
        // Both dependencies are put earlier: the MongoDB config and the MongoClientSupport bean.
        java.util.function.Supplier mongoConfig = (java.util.function.Supplier) beans.get("e6169e0a353725386a3d60b0c9b8bad5cc194712");
        java.util.function.Supplier mongoClientSupport = (java.util.function.Supplier) beans.get("7b91c7b8f1e51d42737426730fbdfe1288666f0d");
        // Config first, client support second. This is the last put of this pass; addBeans2 relies
        // on every key up to here.
        beans.put("3ac0990329a61a1ef174bb3ae3b9fe75cbd560aa", new io.quarkus.mongodb.runtime.MongoClients_Bean(mongoConfig, mongoClientSupport));
    }

    /**
     * Puts the second group of beans. Every get here reads a key put in addBeans1, so this
     * method must run after addBeans1 on the same map.
     */
    private void addBeans2(Map beans) {
        // The same advanced-config key that RocksDatabaseAdapterBuilder read in addBeans1. Each
        // builder takes its own local, but every one of them reads the single bean stored under
        // that key.
        java.util.function.Supplier dynamoAdvancedConfig = (java.util.function.Supplier) beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        // Depends on the DynamoDB client producer-method bean put in addBeans1.
        java.util.function.Supplier dynamoClient = (java.util.function.Supplier) beans.get("d26d0b7526dcf91b50a94d934f12455f42cc6f82");
        // Advanced config first, DynamoDB client second. This mirrors the two-argument shape of
        // the Rocks builder.
        beans.put("76bf8cafff815cfcf7525900d822de8b3ff90951", new org.galrarel.quarkus.providers.DynamoDatabaseAdapterBuilder_Bean(dynamoAdvancedConfig, dynamoClient));
        // Neither this bean nor the next takes arguments, and nothing here looks up their keys.
        beans.put("8b42262077dd14a73d91afd3141de4214ba3c78c", new picocli.CommandLine_HelpCommand_Bean());
        beans.put("dc556af6933eecea8dee59ba8fa78e8f893c481b", new picocli.AutoComplete_GenerateCompletion_Bean());
        java.util.function.Supplier cliAdapter = (java.util.function.Supplier) beans.get("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3");
        java.util.function.Supplier cliServerConfig = (java.util.function.Supplier) beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        java.util.function.Supplier cliStoreConfig = (java.util.function.Supplier) beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        // Uses the same three keys and argument order as NessieInfo and RepoMaintenance in
        // addBeans1.
        beans.put("676ece5e210251d731791d853910213ddb3edaf0", new org.galrarel.quarkus.cli.NessieCli_Bean(cliAdapter, cliServerConfig, cliStoreConfig));
        java.util.function.Supplier mongoAdvancedConfig = (java.util.function.Supplier) beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        // Depends on the String config-property bean, which itself depends on the ConfigProducer
        // bean.
        java.util.function.Supplier mongoStringConfigProperty = (java.util.function.Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Its second argument is the String config-property Supplier, whereas the Rocks and Dynamo
        // builders take a database client or instance there.
        beans.put("557108aae50d527c093a94a82b2cdae70b350256", new org.galrarel.quarkus.providers.MongoDatabaseAdapterBuilder_Bean(mongoAdvancedConfig, mongoStringConfigProperty));
        // Depends on the picocliCommandLine bean.
        java.util.function.Supplier commandLine = (java.util.function.Supplier) beans.get("0ac01eee7f52fe74112313d59fe656070eebc420");
        // Takes only the picocliCommandLine Supplier, which addBeans1 put after its own factory
        // and producer dependencies.
        beans.put("8f32cf90528080349ad40145ca615a1937c9fed4", new io.quarkus.picocli.runtime.PicocliRunner_Bean(commandLine));
        java.util.function.Supplier inmemoryAdvancedConfig = (java.util.function.Supplier) beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        // The only adapter builder with a single argument, the advanced config.
        beans.put("dde64f4957d04e0a3b8d6b2f08696fa896741b38", new org.galrarel.quarkus.providers.InmemoryDatabaseAdapterBuilder_Bean(inmemoryAdvancedConfig));
        // Depends on the ConfigurableVersionStoreFactory bean, which needs the database adapter
        // bean.
        java.util.function.Supplier storeFactory = (java.util.function.Supplier) beans.get("54d8e0d8676ebbfd56de2372ca06c796c07f5a65");
        // Takes the ConfigurableVersionStoreFactory Supplier, whose store config and adapter were
        // already put in addBeans1.
        beans.put("1777142e403e53d39f2d77fd0c158953b8a26bd3", new org.galrarel.quarkus.providers.ConfigurableVersionStoreFactory_ProducerMethod_getVersionStore_87c12e871dca07f050a03378009c8ee309bb7e59_Bean(storeFactory));
        java.util.function.Supplier mutinyEventBusVertxProducer = (java.util.function.Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        // This reads the Mutiny Vertx bean, not the core synthetic bean, unlike the eventbus bean
        // below.
        java.util.function.Supplier mutinyEventBusVertx = (java.util.function.Supplier) beans.get("34fb3aad379eaf11b2702022450ef49495a58440");
        // The Vertx producer comes first and the Mutiny Vertx bean second.
        beans.put("10f2575aaf9feaed9befd21496022a99c743946b", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean(mutinyEventBusVertxProducer, mutinyEventBusVertx));
        java.util.function.Supplier asyncDynamoClientProducer = (java.util.function.Supplier) beans.get("25d9bced390e62c3cd978e976a211158555d422f");
        // Uses the same producer key as the synchronous client bean in addBeans1, so both
        // producer-method beans share one producer object.
        beans.put("5c93e679de4d0401b452d6e5306062e25b1349d8", new io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_Bean(asyncDynamoClientProducer));
        java.util.function.Supplier validatorProvider = (java.util.function.Supplier) beans.get("2add03542ce385de9ae43b9b37d1137370f8aaf2");
        // Built from the ValidatorProvider put in addBeans1.
        beans.put("5727a80426e553b1a988d095813529312eeda91a", new io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean(validatorProvider));
        java.util.function.Supplier contextPropagationProvider = (java.util.function.Supplier) beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        // Built from the context propagation provider put in addBeans1.
        beans.put("aae49735de9751589ef161fe3527821f203be213", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(contextPropagationProvider));
        java.util.function.Supplier eventBusVertxProducer = (java.util.function.Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        java.util.function.Supplier eventBusVertx = (java.util.function.Supplier) beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        // Unlike mutinyEventBus above, its second argument is the core Vertx synthetic bean.
        beans.put("6edab999acfb68134b0573a83e11204e293dc7da", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean(eventBusVertxProducer, eventBusVertx));
        // This bean and the four after it take no arguments, and nothing in this class looks up
        // their keys, so their position in the pass does not matter.
        beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c", new io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
        beans.put("0505f622115eaa262b210fc3b01d9d188e2c3191", new io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
        beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4", new io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        // A second EventLoopGroup bean under its own key. Because the keys differ, both stay in
        // the map and neither replaces the other.
        beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a", new io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
        beans.put("f93e8ddb5754829c6d71e99e0eb32016869fc991", new software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_Bean());
    }

    /**
     * Needs a map that addBeans1 has already filled. Only the first observer reads from it, and
     * the other two are built with no arguments.
     */
    private void addObservers1(Map beans, List observers) {
        java.util.function.Supplier vertxProducer = (java.util.function.Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        // If the VertxProducer key were absent, get would return null and this observer would
        // receive a null Supplier.
        observers.add(new io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_05d4c7882dd9f070c2c66a5628cca04986807a49(vertxProducer));
        observers.add(new org.galrarel.quarkus.providers.ConfigurableVersionStoreFactory_Observer_Synthetic_9c91026bbb24cf153602c572e367ecfc1d501bb6());
        observers.add(new org.galrarel.quarkus.providers.DatabaseAdapterProvider_Observer_Synthetic_11db1a4cfc341c6c125fcddbe2c3372aed04ce1d());
    }

    /**
     * Each brace-scoped block declares its own cl, types, qualifiers and kind, so the names can
     * repeat from block to block. Each block appends one RemovedBeanImpl in block order. A throw
     * from any block skips every block after it.
     */
    private void addRemovedBeans1(List removedBeans) {
        try {
            {
                // Class.forName with false loads each class without running its static
                // initializers. If the context class loader were null, forName would fall back to
                // the bootstrap loader, which sees only platform classes.
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // A failed lookup throws ClassNotFoundException, which is checked; the catch at
                // the end of this method passes it on through rethrow.
                Class reflectionClass = Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                // SYNTHETIC entries pass null for both the description string and the qualifiers,
                // so the type set is the only thing that sets them apart.
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // types is a HashSet, so the order of the adds that follow makes no difference,
                // and adding an equal Class twice keeps one entry.
                Class reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                // Kept in its own local because it is both a bean type and the type argument
                // of Comparable.
                java.lang.reflect.Type t1 = Class.forName("java.lang.Character", false, cl);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                // Comparable<Character> is built from the raw Comparable class and the Character
                // class as its single type argument.
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                types.add(t1);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                // Every config-property block below builds a new literal with the same two
                // arguments, UNCONFIGURED_VALUE and an empty string, rather than sharing one
                // instance.
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                // Has the same shape as every config-property entry: PRODUCER_METHOD kind, a
                // description string, the type set and the one-literal qualifier set.
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("org.eclipse.microprofile.config.ConfigValue", false, cl);
                types.add(reflectionClass);
                // Two ConfigValue classes from different packages are distinct Class objects, so
                // both end up in the set.
                reflectionClass = Class.forName("io.smallrye.config.ConfigValue", false, cl);
                types.add(reflectionClass);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceConfigValue()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.ThreadPoolConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // A single-type entry: OptionalInt is final and has no generic supertype recorded
                // here.
                Class reflectionClass = Class.forName("java.util.OptionalInt", false, cl);
                types.add(reflectionClass);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.util.OptionalDouble", false, cl);
                types.add(reflectionClass);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.lang.Number", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                // In this block Double is added before its Comparable form, while the Float and
                // Long blocks add it after. In a HashSet both orders give the same set.
                java.lang.reflect.Type t1 = Class.forName("java.lang.Double", false, cl);
                types.add(t1);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.lang.Number", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                // Same layout as the Double block: Number, Serializable, Float and
                // Comparable<Float>, four types in all.
                java.lang.reflect.Type t1 = Class.forName("java.lang.Float", false, cl);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                types.add(t1);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.lang.Number", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                // Its description names getLongValue, unlike the produce...ConfigProperty names
                // used by most of its neighbours.
                java.lang.reflect.Type t1 = Class.forName("java.lang.Long", false, cl);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                types.add(t1);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#getLongValue()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("org.eclipse.microprofile.config.Config", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("io.smallrye.config.SmallRyeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                // A PRODUCER_METHOD entry that passes null qualifiers, unlike the config-property
                // blocks, which each pass a one-element set.
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#getConfig()", types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("picocli.CommandLine$ParseResult", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                // Has one type and no qualifiers, with a description naming a
                // PicocliCommandLineProducer method rather than a ConfigProducer one.
                removedBeans.add(new RemovedBeanImpl(kind, "io.quarkus.picocli.runtime.PicocliCommandLineProducer#picocliParseResult()", types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                java.lang.reflect.Type t1 = Class.forName("java.lang.Byte", false, cl);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                // Comparable<Byte> goes in before Byte itself, which is harmless because the set
                // does not keep insertion order.
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                Class reflectionClass = Class.forName("java.lang.Number", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                types.add(t1);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.lang.Number", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                java.lang.reflect.Type t1 = Class.forName("java.lang.Short", false, cl);
                types.add(t1);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                // Built with the same t1 that was added to the set on its own above, so Short
                // appears both alone and as Comparable's argument.
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.BannerRuntimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // TopLevelRootConfig and the config classes in the next blocks follow the
                // SYNTHETIC pattern: one type and null for the other fields.
                Class reflectionClass = Class.forName("io.quarkus.runtime.TopLevelRootConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.console.ConsoleRuntimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", false, cl);
                types.add(reflectionClass);
                // Unlike its neighbours, this entry passes null as the kind as well as null
                // description and qualifiers.
                removedBeans.add(new RemovedBeanImpl(null, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.util.OptionalLong", false, cl);
                types.add(reflectionClass);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // One type variable T, bounded by Object, is shared by Iterable<T>, Collection<T>
                // and Set<T>, so all three are parameterized by the same object.
                java.lang.reflect.TypeVariable t1 = new TypeVariableImpl<>("T", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", false, cl)});
                java.lang.reflect.Type t2 = Class.forName("java.lang.Iterable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.lang.reflect.Type t4 = Class.forName("java.util.Collection", false, cl);
                ParameterizedTypeImpl t5 = new ParameterizedTypeImpl(t4, new java.lang.reflect.Type[]{t1});
                types.add(t5);
                java.lang.reflect.Type t6 = Class.forName("java.util.Set", false, cl);
                ParameterizedTypeImpl t7 = new ParameterizedTypeImpl(t6, new java.lang.reflect.Type[]{t1});
                types.add(t7);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // Same layout as the Set block, with List<T> in place of Set<T> and a new T
                // variable of its own.
                java.lang.reflect.TypeVariable t1 = new TypeVariableImpl<>("T", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", false, cl)});
                java.lang.reflect.Type t2 = Class.forName("java.lang.Iterable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.lang.reflect.Type t4 = Class.forName("java.util.Collection", false, cl);
                ParameterizedTypeImpl t5 = new ParameterizedTypeImpl(t4, new java.lang.reflect.Type[]{t1});
                types.add(t5);
                java.lang.reflect.Type t6 = Class.forName("java.util.List", false, cl);
                ParameterizedTypeImpl t7 = new ParameterizedTypeImpl(t6, new java.lang.reflect.Type[]{t1});
                types.add(t7);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // TlsConfig and the next five blocks each register a single class as a SYNTHETIC
                // entry.
                Class reflectionClass = Class.forName("io.quarkus.runtime.TlsConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.amazon.dynamodb.runtime.DynamodbConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.logging.LogConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                // Boolean is not a Number, so this set has three types: Serializable, Boolean and
                // Comparable<Boolean>.
                java.lang.reflect.Type t1 = Class.forName("java.lang.Boolean", false, cl);
                types.add(t1);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceBooleanConfigProperty()", types, qualifiers));
            }
        } catch (Throwable undeclared) {
            // rethrow returns nothing, since it always throws. The throw keyword only tells the
            // compiler that this path ends, and the original Throwable leaves unchanged and
            // unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses the same block pattern and catch as addRemovedBeans1. getComponents calls it second, so
     * its entries follow those of the first method in the list.
     */
    private void addRemovedBeans2(List removedBeans) {
        try {
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.arc.runtime.LoggerProducer", false, cl);
                types.add(reflectionClass);
                // Like LaunchModeProducer in the first method, this entry passes a null kind.
                removedBeans.add(new RemovedBeanImpl(null, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.LiveReloadConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                java.lang.reflect.TypeVariable t1 = new TypeVariableImpl<>("T", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", false, cl)});
                java.lang.reflect.Type t2 = Class.forName("java.util.function.Supplier", false, cl);
                // Supplier<T> is the only type of this entry, with its own T bounded by Object.
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.ApplicationConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("org.jboss.logging.BasicLogger", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("org.jboss.logging.Logger", false, cl);
                types.add(reflectionClass);
                java.util.Set qualifiers = new java.util.HashSet<>();
                // The qualifier is a LoggerName literal built with an empty string. Here the
                // qualifier set is filled before kind is assigned, and the two steps do not depend
                // on each other.
                qualifiers.add(new io.quarkus.arc.log.LoggerName_Shared_AnnotationLiteral(""));
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                removedBeans.add(new RemovedBeanImpl(kind, "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.runtime.ConfigConfig", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                java.lang.reflect.TypeVariable t1 = new TypeVariableImpl<>("T", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", false, cl)});
                java.lang.reflect.Type t2 = Class.forName("java.util.Optional", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("org.jboss.logging.BasicLogger", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("org.jboss.logging.Logger", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                // Has the same three types as getLoggerWithCustomName above but passes null
                // qualifiers, so the two entries differ only in description and qualifiers.
                removedBeans.add(new RemovedBeanImpl(kind, "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()", types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // Held in its own local because LaunchMode is both a bean type and the type
                // argument of Enum and Comparable below.
                Class launchModeClass = Class.forName("io.quarkus.runtime.LaunchMode", false, cl);
                types.add(launchModeClass);
                Class reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                java.lang.reflect.Type t1 = Class.forName("java.lang.Enum", false, cl);
                // Enum<LaunchMode> and Comparable<LaunchMode> share the same LaunchMode Class
                // object as their argument.
                ParameterizedTypeImpl t2 = new ParameterizedTypeImpl(t1, new java.lang.reflect.Type[]{launchModeClass});
                types.add(t2);
                java.lang.reflect.Type t3 = Class.forName("java.lang.Comparable", false, cl);
                ParameterizedTypeImpl t4 = new ParameterizedTypeImpl(t3, new java.lang.reflect.Type[]{launchModeClass});
                types.add(t4);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                removedBeans.add(new RemovedBeanImpl(kind, "io.quarkus.arc.runtime.LaunchModeProducer#mode()", types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("javax.enterprise.context.control.RequestContextController", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", false, cl);
                types.add(reflectionClass);
                // Two classes with null kind, description and qualifiers.
                removedBeans.add(new RemovedBeanImpl(null, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                java.lang.reflect.TypeVariable t1 = new TypeVariableImpl<>("K", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", false, cl)});
                java.lang.reflect.TypeVariable t2 = new TypeVariableImpl<>("V", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", false, cl)});
                java.lang.reflect.Type t3 = Class.forName("java.util.Map", false, cl);
                // The argument array keeps K before V, matching the order of Map's own type
                // parameters.
                ParameterizedTypeImpl t4 = new ParameterizedTypeImpl(t3, new java.lang.reflect.Type[]{t1,t2});
                types.add(t4);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#producesMapConfigProperty()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                // Integer is added first here, and the set's contents are the same whatever the
                // add order.
                java.lang.reflect.Type t1 = Class.forName("java.lang.Integer", false, cl);
                types.add(t1);
                Class reflectionClass = Class.forName("java.lang.Number", false, cl);
                types.add(reflectionClass);
                reflectionClass = Class.forName("java.io.Serializable", false, cl);
                types.add(reflectionClass);
                java.lang.reflect.Type t2 = Class.forName("java.lang.Comparable", false, cl);
                ParameterizedTypeImpl t3 = new ParameterizedTypeImpl(t2, new java.lang.reflect.Type[]{t1});
                types.add(t3);
                java.util.Set qualifiers = new java.util.HashSet<>();
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));
                removedBeans.add(new RemovedBeanImpl(kind, "io.smallrye.config.inject.ConfigProducer#getIntegerValue()", types, qualifiers));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
                removedBeans.add(new RemovedBeanImpl(kind, null, types,null));
            }
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                java.util.Set types = new java.util.HashSet<>();
                Class reflectionClass = Class.forName("javax.validation.Validator", false, cl);
                types.add(reflectionClass);
                io.quarkus.arc.InjectableBean.Kind kind = io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
                // A single-type PRODUCER_METHOD entry with null qualifiers, described by a
                // ValidatorProvider method name.
                removedBeans.add(new RemovedBeanImpl(kind, "io.quarkus.hibernate.validator.runtime.ValidatorProvider#validator()", types,null));
            }
        } catch (Throwable undeclared) {
            // Same as in addRemovedBeans1: the first failing block ends the method with the
            // original Throwable.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time, and x is thrown
        // as it is. At a call site such as throw rethrow(e), T is inferred as RuntimeException, so
        // callers need no throws clause even for checked exceptions.
        throw (T) x;
    }

}
