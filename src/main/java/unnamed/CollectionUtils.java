package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.StringJoiner;
import java.util.function.Function;

public final class CollectionUtils {
  public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
      CharSequence postfix, Function<Object, CharSequence> transform, int defaults) {
    StringJoiner out = new StringJoiner(separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix);
    for (Object item : items) out.add(transform == null ? String.valueOf(item) : transform.apply(item));
    return out.toString();
  }

  public static ArrayList sort(ArrayList items, Comparator comparator) {
    ArrayList copy = new ArrayList(items);
    copy.sort(comparator);
    return copy;
  }
}
