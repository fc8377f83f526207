package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
  public static byte[] readAll(InputStream in) throws IOException {
    return in.readAllBytes();
  }
}
