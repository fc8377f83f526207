/*
 * UNSET is a NaN marker, and areEqual uses equals, so areEqual(UNSET, Float.NaN) is true.
 * shouldShowLayoutBounds reads the debug.layout property, false when it is absent.
 */
package unnamed;

import android.os.SystemProperties;
import java.util.Objects;

public final class StateEquality {
  public static final Float UNSET = new Float(Float.NaN);

  public static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static boolean shouldShowLayoutBounds() {
    return SystemProperties.getBoolean("debug.layout", false);
  }
}
