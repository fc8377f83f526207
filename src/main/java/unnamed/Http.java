package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Http {
  public static String get(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      int code = connection.getResponseCode();
      if (code >= 400) throw new IOException("HTTP " + code);
      try (InputStream in = connection.getInputStream()) {
        return new String(StreamUtils.readAll(in), StandardCharsets.UTF_8);
      }
    } finally {
      connection.disconnect();
    }
  }
}
