/*
 * A small stand-in for DynamoDB, for tests and tries only: the vendor's local server is not open
 * source, so this JDK-only HTTP server plays its part. It binds 127.0.0.1 and speaks DynamoDB's
 * JSON 1.0 protocol (POST, "X-Amz-Target: DynamoDB_20120810.<Op>") for just the operations the
 * galrarel DynamoDB adapter sends: CreateTable, DescribeTable, GetItem, PutItem, DeleteItem.
 * Items live in memory, per table, keyed by the table's hash key. PutItem honours the condition
 * expressions "attribute_not_exists(a)", "attribute_exists(a)" and "a = :v" (with
 * ExpressionAttributeNames/Values). Signatures are not checked; the capacity, indexes, range keys,
 * return values and everything else DynamoDB does are not supported.
 *
 * Run: java stubs/DynamoDbStandIn.java [port]   (port 0 or none = any free port; prints the port)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DynamoDbStandIn {

  private static final String TYPE = "application/x-amz-json-1.0";
  private static final String ERR = "com.amazonaws.dynamodb.v20120810#";

  // handle() is synchronized: one request at a time, so conditional puts are atomic
  private final Map<String, Map<String, Object>> tables = new HashMap<>();
  private final Map<String, Map<String, Object>> items = new HashMap<>();

  public static void main(String[] args) throws Exception {
    HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(server.getAddress().getPort());
  }

  /** Starts a stand-in on 127.0.0.1 (port 0: any free port); stop it with {@code stop(0)}. */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    DynamoDbStandIn db = new DynamoDbStandIn();
    server.createContext("/", db::handle);
    server.start();
    return server;
  }

  private synchronized void handle(HttpExchange ex) throws IOException {
    int status = 200;
    Object answer;
    try {
      String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
      // Only the text after the first dot is used, so any prefix is accepted; DynamoDB rejects a
      // target without the DynamoDB_20120810 prefix.
      String op = target.substring(target.indexOf('.') + 1);
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      answer = call(op, (Map<String, Object>) new Json(body).value());
    } catch (Fault f) {
      status = 400;
      answer = Map.of("__type", ERR + f.type, "message", f.getMessage());
    } catch (RuntimeException e) {
      status = 400;
      answer = Map.of("__type", ERR + "ValidationException", "message", String.valueOf(e));
    }
    byte[] out = write(answer, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", TYPE);
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private Object call(String op, Map<String, Object> req) {
    String name = (String) req.get("TableName");
    switch (op) {
      case "CreateTable": {
        if (tables.containsKey(name)) {
          throw new Fault("ResourceInUseException", "Table already exists: " + name);
        }
        Map<String, Object> desc = new LinkedHashMap<>(req);
        // The table is ACTIVE at once and ItemCount stays 0; DynamoDB first reports CREATING and
        // updates ItemCount from time to time.
        desc.put("TableStatus", "ACTIVE");
        desc.put("ItemCount", 0);
        desc.put("CreationDateTime", System.currentTimeMillis() / 1000.0);
        tables.put(name, desc);
        items.put(name, new HashMap<>());
        return Map.of("TableDescription", desc);
      }
      case "DescribeTable":
        return Map.of("Table", table(name));
      case "GetItem": {
        Object item = items(name).get(key(name, (Map<String, Object>) req.get("Key")));
        return item == null ? Map.of() : Map.of("Item", item);
      }
      case "PutItem": {
        Map<String, Object> item = (Map<String, Object>) req.get("Item");
        String key = key(name, item);
        String cond = (String) req.get("ConditionExpression");
        if (cond != null && !holds(cond, (Map<String, Object>) items(name).get(key), req)) {
          throw new Fault("ConditionalCheckFailedException", "The conditional request failed");
        }
        // The item's key attribute type is not checked against AttributeDefinitions, which
        // DynamoDB does before writing.
        items(name).put(key, item);
        return Map.of();
      }
      case "DeleteItem":
        // Any ConditionExpression on DeleteItem is ignored here, unlike DynamoDB, which checks it
        // and can fail the delete.
        items(name).remove(key(name, (Map<String, Object>) req.get("Key")));
        return Map.of();
      default:
        throw new Fault("UnknownOperationException", "Not supported by this stand-in: " + op);
    }
  }

  private Map<String, Object> table(String name) {
    Map<String, Object> t = tables.get(name);
    if (t == null) {
      throw new Fault("ResourceNotFoundException", "Requested resource not found: Table: " + name + " not found");
    }
    return t;
  }

  private Map<String, Object> items(String name) {
    table(name);
    return items.get(name);
  }

  /** The item's hash-key value (the first of the key schema), as JSON text. */
  private String key(String table, Map<String, Object> item) {
    Object name = ((Map<String, Object>) ((List<Object>) table(table).get("KeySchema")).get(0)).get("AttributeName");
    if (!item.containsKey(name)) {
      throw new Fault("ValidationException", "Missing the key " + name);
    }
    return write(item.get(name), new StringBuilder()).toString();
  }

  private static boolean holds(String cond, Map<String, Object> current, Map<String, Object> req) {
    String c = cond.trim();
    Map<String, Object> names = (Map<String, Object>) req.getOrDefault("ExpressionAttributeNames", Map.of());
    Map<String, Object> values = (Map<String, Object>) req.getOrDefault("ExpressionAttributeValues", Map.of());
    for (String fn : new String[] {"attribute_not_exists", "attribute_exists"}) {
      if (c.startsWith(fn + "(") && c.endsWith(")")) {
        String attr = name(c.substring(fn.length() + 1, c.length() - 1), names);
        boolean exists = current != null && current.containsKey(attr);
        return fn.equals("attribute_exists") == exists;
      }
    }
    int eq = c.indexOf('=');
    if (eq > 0 && c.indexOf('=', eq + 1) < 0) {
      String attr = name(c.substring(0, eq), names);
      Object expected = values.get(c.substring(eq + 1).trim());
      if (expected == null) {
        throw new Fault("ValidationException", "Value not given for " + c.substring(eq + 1).trim());
      }
      // Values are compared as parsed JSON maps, so {"N":"1"} and {"N":"1.0"} differ here, while
      // DynamoDB compares numbers by value and counts them equal.
      return current != null && expected.equals(current.get(attr));
    }
    throw new Fault("ValidationException", "Condition not supported by this stand-in: " + cond);
  }

  private static String name(String token, Map<String, Object> names) {
    String t = token.trim();
    return t.startsWith("#") ? (String) names.get(t) : t;
  }

  private static final class Fault extends RuntimeException {
    final String type;

    Fault(String type, String message) {
      super(message);
      this.type = type;
    }
  }

  /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
  private static StringBuilder write(Object v, StringBuilder sb) {
    if (v instanceof Map || v instanceof List) {
      boolean map = v instanceof Map;
      sb.append(map ? '{' : '[');
      String sep = "";
      for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
        sb.append(sep);
        sep = ",";
        if (map) {
          write(((Map.Entry<?, ?>) o).getKey(), sb).append(':');
          o = ((Map.Entry<?, ?>) o).getValue();
        }
        write(o, sb);
      }
      return sb.append(map ? '}' : ']');
    }
    if (v instanceof String) {
      sb.append('"');
      for (char ch : ((String) v).toCharArray()) {
        if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
        else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
        else sb.append(ch);
      }
      return sb.append('"');
    }
    return sb.append(v); // Number, Boolean, null
  }

  /** Reads JSON text into maps, lists, strings, numbers (BigDecimal), booleans and null. */
  private static final class Json {
    private final String s;
    private int i;

    Json(String s) {
      this.s = s;
    }

    Object value() {
      skip();
      char c = s.charAt(i);
      if (c == '{' || c == '[') {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> l = new ArrayList<>();
        for (i++; skip() != (c == '{' ? '}' : ']'); ) {
          if (c == '[') {
            l.add(value());
          } else {
            String k = (String) value();
            skip();
            i++; // ':'
            m.put(k, value());
          }
          if (skip() == ',') i++;
        }
        i++;
        return c == '{' ? m : l;
      }
      if (c == '"') {
        StringBuilder sb = new StringBuilder();
        for (i++; s.charAt(i) != '"'; i++) {
          char ch = s.charAt(i);
          if (ch == '\\') {
            ch = s.charAt(++i);
            int esc = "nrtbfu".indexOf(ch);
            if (esc == 5) {
              ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
              i += 4;
            } else if (esc >= 0) {
              ch = "\n\r\t\b\f".charAt(esc);
            }
          }
          sb.append(ch);
        }
        i++;
        return sb.toString();
      }
      int start = i;
      while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
      String word = s.substring(start, i);
      return word.equals("true") ? Boolean.TRUE
          : word.equals("false") ? Boolean.FALSE
          : word.equals("null") ? null
          : new BigDecimal(word);
    }

    private char skip() {
      while (Character.isWhitespace(s.charAt(i))) i++;
      return s.charAt(i);
    }
  }
}
