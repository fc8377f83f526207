package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.Function;

public final class CollectionUtils {
  /** A null prefix, postfix or transform takes its default: none, none, String.valueOf. */
  public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
      CharSequence postfix, Function<Object, CharSequence> transform, int defaults) {
    StringBuilder out = new StringBuilder(prefix == null ? "" : prefix);
    String sep = "";
    for (Object item : items) {
      out.append(sep).append(transform == null ? String.valueOf(item) : transform.apply(item));
      sep = separator.toString();
    }
    return out.append(postfix == null ? "" : postfix).toString();
  }

  public static ArrayList sort(ArrayList items, Comparator comparator) {
    ArrayList copy = new ArrayList(items);
    copy.sort(comparator);
    return copy;
  }
}
