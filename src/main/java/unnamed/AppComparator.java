package unnamed;

import java.util.Comparator;

/** Kind 7 orders apps by label, ignoring case. */
public final class AppComparator implements Comparator<AppEntry> {
  public final byte kind;

  public AppComparator(byte kind) {
    this.kind = kind;
  }

  @Override public int compare(AppEntry a, AppEntry b) {
    return a.label.compareToIgnoreCase(b.label);
  }
}
