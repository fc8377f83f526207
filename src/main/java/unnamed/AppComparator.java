/*
 * Orders AppEntry values by label, ignoring case, so "b" sorts after "A".
 */
package unnamed;

import java.util.Comparator;

public final class AppComparator implements Comparator<AppEntry> {
  public AppComparator(byte kind) {}

  @Override public int compare(AppEntry a, AppEntry b) {
    return a.label.compareToIgnoreCase(b.label);
  }
}
