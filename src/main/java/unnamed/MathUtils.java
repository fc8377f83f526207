/*
 * Lists apps whose main activity has a given category, and offers rounding, an empty node for
 * caches, and a long-to-int color conversion.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.ArrayList;

public final class MathUtils {
  /**
   * Entries come in the order the package manager returns them; no matches gives an empty list.
   */
  public static ArrayList queryActivities(PackageManager pm, String category) {
    ArrayList<AppEntry> apps = new ArrayList<>();
    for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(category), 0)) {
      apps.add(new AppEntry(info.activityInfo.packageName, info.loadLabel(pm).toString()));
    }
    return apps;
  }

  public static int round(float value) {
    // Rounds halves up: 2.5 gives 3 and -2.5 gives -2.
    return Math.round(value);
  }

  public static BaseNode createCache() {
    return new EmptyBaseNode() {};
  }

  public static int toColor(long argb) {
    // Keeps the low 32 bits, which hold the ARGB value when the long was built from one.
    return (int) argb;
  }
}
