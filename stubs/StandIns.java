// Stand-ins for what can't be had here. java stubs/StandIns.java with:
// - sync LIFETIME: the soundbar sync service on https://127.0.0.1:443 (its key: -Djavax.net.ssl.keyStore). A POST of a preset
//   to /credential_status.php?token=T saves it; a GET says pending, viewed (with the preset) or expired.
// - soundbar PORT SECRET: the soundbar's GET /wake on 127.0.0.1:PORT: 200 when key is SECRET, else 403;
//   404 elsewhere.
import com.sun.net.httpserver.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.net.ssl.SSLContext;

public class StandIns {
  public static void main(String[] args) throws Exception {
    HttpServer server;
    if (args[0].equals("sync")) {
      HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
      Map<String, Long> firstSeen = new HashMap<>();
      Map<String, Map<String, String>> presets = new HashMap<>();
      https.createContext("/credential_status.php", exchange -> {
        String token = form(exchange.getRequestURI().getRawQuery()).get("token"), body;
        synchronized (presets) {
          if (token == null || token.isEmpty()) {
            body = "{\"error\":\"no token\"}";
          } else if (System.currentTimeMillis() - firstSeen.computeIfAbsent(token, t -> System.currentTimeMillis())
              > Long.parseLong(args[1]) * 1000) {
            body = "{\"status\":\"expired\"}";
          } else if (exchange.getRequestMethod().equals("POST")) {
            presets.put(token, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            body = "{\"status\":\"saved\"}";
          } else if (presets.containsKey(token)) {
            StringJoiner fields = new StringJoiner(",", "{\"status\":\"viewed\",\"fields\":{", "}}");
            presets.get(token).forEach((k, v) -> fields.add('"' + k + "\":\"" + v.replace("\"", "\\\"") + '"'));
            body = fields.toString();
          } else {
            body = "{\"status\":\"pending\"}";
          }
        }
        System.out.println(exchange.getRequestMethod() + " " + token + ": " + body);
        answer(exchange, 200, body);
      });
      server = https;
    } else {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
      server.createContext("/", exchange -> answer(exchange, 404, ""));
      server.createContext("/wake", exchange -> {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        boolean woke = args[2].equals(query.get("key"));
        System.out.println((woke ? "wake" : "refused") + ": ir_codes_to_send=" + query.get("ir_codes_to_send")
            + " check_current=" + query.get("check_current"));
        answer(exchange, woke ? 200 : 403, woke ? "" : "wrong key\n");
      });
    }
    server.start();
  }

  static void answer(HttpExchange exchange, int code, String body) throws java.io.IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(code, bytes.length > 0 ? bytes.length : -1);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  static Map<String, String> form(String encoded) {
    Map<String, String> fields = new HashMap<>();
    for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
      String[] kv = pair.split("=", 2);
      fields.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
    }
    return fields;
  }
}
