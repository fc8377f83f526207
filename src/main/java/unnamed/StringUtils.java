package unnamed;

public final class StringUtils {
  public static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isEmpty(String s) {
    return s.isEmpty();
  }

  public static CharSequence trim(String s) {
    return s.trim();
  }

  public static String normalize(String s) {
    return s.replaceAll("\\s+", " ");
  }
}
