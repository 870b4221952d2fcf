/*
 * Builds the running SmallRyeConfig once in its static initializer, installs it as the
 * process-wide configuration, then fills one object per config root by reflection. root derives
 * each root's property prefix from its annotation, group creates the object and walks its fields,
 * value reads and converts one property or recurses into nested groups and maps, and converter
 * picks the converter for a field's declared type. The public static fields are assigned once, in
 * the order shown, and ensureInitialized exists only to trigger that work.
 */
package io.quarkus.runtime.generated;

import static io.quarkus.runtime.util.StringUtil.camelHumpsIterator;
import static io.quarkus.runtime.util.StringUtil.hyphenate;
import static io.quarkus.runtime.util.StringUtil.join;
import static io.quarkus.runtime.util.StringUtil.lowerCase;
import static io.quarkus.runtime.util.StringUtil.withoutSuffix;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;
import org.galrarel.quarkus.config.QuarkusServerConfig;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.quarkus.config.VersionStoreConfig;

/** The running configuration, built once, and the config roots filled from it. */
public final class Config {

  private static final SmallRyeConfig CONFIG;
  public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
  public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
  public static final io.quarkus.picocli.runtime.PicocliConfiguration PicocliConfiguration;
  public static final io.quarkus.mongodb.runtime.MongodbConfig MongodbConfig;
  public static final io.quarkus.amazon.dynamodb.runtime.DynamodbConfig DynamodbConfig;
  public static final io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig DynamodbBuildTimeConfig;
  public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;

  static {
    // Mappings registered on the builder are filled from the properties when build() runs, so a
    // bad value in them fails here, during class initialization.
    SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
        .withMapping(VersionStoreConfig.class)
        .withMapping(VersionStoreConfig.RocksVersionStoreConfig.class)
        .withMapping(QuarkusServerConfig.class)
        .withMapping(QuarkusVersionStoreAdvancedConfig.class)
        // Hibernate Validator's config validator needs the validator factory, which no step here builds;
        // the mappings carry no constraints.
        .setAddDiscoveredValidator(false)
        .build();
    // Makes this instance the one the Quarkus config factory returns.
    QuarkusConfigFactory.setConfig(config);
    // Drop a config that was resolved before this one, so ConfigProvider.getConfig() returns this one.
    ConfigProviderResolver cpr = ConfigProviderResolver.instance();
    try {
      cpr.releaseConfig(cpr.getConfig());
    } catch (IllegalStateException ignored) {
      // none installed
    }
    // Assigned before any root call, because value and converter read CONFIG while filling the
    // roots; placed below them it would still be null there.
    CONFIG = config;
    ThreadPoolConfig = root(io.quarkus.runtime.ThreadPoolConfig.class);
    VertxConfiguration = root(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class);
    PicocliConfiguration = root(io.quarkus.picocli.runtime.PicocliConfiguration.class);
    MongodbConfig = root(io.quarkus.mongodb.runtime.MongodbConfig.class);
    DynamodbConfig = root(io.quarkus.amazon.dynamodb.runtime.DynamodbConfig.class);
    DynamodbBuildTimeConfig = root(io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig.class);
    ShutdownConfig = root(io.quarkus.runtime.shutdown.ShutdownConfig.class);
  }

  /**
   * No instances: everything is static.
   */
  private Config() {}

  /** Touching this runs the static initializer. */
  public static void ensureInitialized() {}

  private static <T> T root(Class<T> type) {
    // The type must carry @ConfigRoot; its prefix and name together form the root's property
    // prefix.
    ConfigRoot r = type.getAnnotation(ConfigRoot.class);
    // With the name left at its default, the simple class name is split on camel humps,
    // lowercased, stripped of a trailing config or configuration and joined by hyphens: a class
    // named ThreadPoolConfig gives thread, pool, config, then thread-pool, and with prefix quarkus
    // the root reads from quarkus.thread-pool.
    String name = !r.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? r.name()
        : join("-", withoutSuffix(lowerCase(camelHumpsIterator(type.getSimpleName())), "config", "configuration"));
    return type.cast(group(type, r.prefix() + "." + name));
  }

  /** Fills every instance field of a config root or group from the properties under {@code prefix}. */
  private static Object group(Class<?> type, String prefix) {
    try {
      // Each root or group needs a no-argument constructor, of any visibility since it is made
      // accessible.
      Constructor<?> ctor = type.getDeclaredConstructor();
      ctor.setAccessible(true);
      Object o = ctor.newInstance();
      // Only fields declared on this class are filled; static and synthetic ones are skipped, and
      // inherited ones are not visited.
      for (Field f : type.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
          continue;
        }
        ConfigItem item = f.getAnnotation(ConfigItem.class);
        String n = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        boolean parent = n.equals(ConfigItem.PARENT);
        // A PARENT item reads the group's own prefix, the default hyphenates the field name and
        // ELEMENT_NAME keeps it as is; under prefix quarkus.thread-pool a plain field maxThreads
        // reads quarkus.thread-pool.max-threads.
        n = parent ? prefix : prefix + "." + (n.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(f.getName())
            : n.equals(ConfigItem.ELEMENT_NAME) ? f.getName() : n);
        // No annotation or NO_DEFAULT gives a null default, so value falls back to the raw
        // property alone.
        String def = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null : item.defaultValue();
        f.setAccessible(true);
        f.set(o, value(f.getGenericType(), n, def, f.getAnnotation(ConvertWith.class), parent));
      }
      return o;
    } catch (ReflectiveOperationException e) {
      // Reflection failures are rethrown unchecked, naming the class that could not be filled.
      throw new IllegalStateException("Cannot fill " + type.getName(), e);
    }
  }

  private static Object value(Type t, String name, String def, ConvertWith cw, boolean parent)
      throws ReflectiveOperationException {
    Class<?> raw = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
    // Fields of a @ConfigGroup type are filled recursively, with the field's full property name as
    // their prefix.
    if (raw.isAnnotationPresent(ConfigGroup.class)) {
      return group(raw, name);
    }
    if (raw == Map.class) {
      // Keys are the next name segment (groups) or the rest of the name (values); named groups directly
      // under the parent's prefix are left empty.
      Type v = ((ParameterizedType) t).getActualTypeArguments()[1];
      boolean groups = v instanceof Class && ((Class<?>) v).isAnnotationPresent(ConfigGroup.class);
      Map<String, Object> map = new HashMap<>();
      // Both kinds walk every property name, and the first property seen for a key makes its
      // entry: under name m, properties m.a.x and m.a.y make one group entry a, while a value map
      // gets entries a.x and a.y.
      for (String p : parent && groups ? Set.<String>of() : CONFIG.getPropertyNames()) {
        String key = p.startsWith(name + ".") ? p.substring(name.length() + 1) : null;
        key = key != null && groups ? key.split("\\.")[0] : key;
        if (key != null && !map.containsKey(key)) {
          // Entries get no default and are not treated as parent items.
          map.put(key, value(v, name + "." + key, null, cw, false));
        }
      }
      return map;
    }
    String s = CONFIG.getRawValue(name);
    // A missing or empty value falls back to the default, and an empty default counts as none.
    s = s == null || s.isEmpty() ? (def == null || def.isEmpty() ? null : def) : s;
    // Primitive fields cannot hold null, so with nothing set a boolean reads false and other
    // primitives 0 before conversion.
    s = s == null && raw.isPrimitive() ? (raw == boolean.class ? "false" : "0") : s;
    try {
      return CONFIG.convertValue(name, s, converter(t, cw));
    } catch (NoSuchElementException e) {
      return null;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Converter<?> converter(Type t, ConvertWith cw) throws ReflectiveOperationException {
    if (t instanceof ParameterizedType) {
      ParameterizedType p = (ParameterizedType) t;
      Converter<?> item = converter(p.getActualTypeArguments()[0], cw);
      // Optional wraps the element converter; any other parameterized type is a collection, built
      // as a HashSet for Set and an ArrayList otherwise, so Optional<List<String>> gives an
      // optional list of strings. A @ConvertWith annotation is passed down to the element.
      return p.getRawType() == Optional.class ? Converters.newOptionalConverter(item)
          : Converters.newCollectionConverter(item, p.getRawType() == Set.class ? HashSet::new : ArrayList::new);
    }
    Class<?> k = (Class<?>) t;
    // A @ConvertWith class wins and is instantiated through its no-argument constructor on each
    // call; then the special types are tried in order, enums take hyphenated names, and anything
    // else uses the converter registered with CONFIG.
    return cw != null ? cw.value().getDeclaredConstructor().newInstance()
        : k == OptionalInt.class ? Converters.newOptionalIntConverter(CONFIG.requireConverter(Integer.class))
        : k == Duration.class ? new DurationConverter()
        : k == MemorySize.class ? new MemorySizeConverter()
        : k == Path.class ? new PathConverter()
        : k.isEnum() ? new HyphenateEnumConverter(k)
        : CONFIG.requireConverter(k);
  }
}
