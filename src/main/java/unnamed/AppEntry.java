/*
 * One launchable app: its package name, which ItemsSource uses as the row key, and its display
 * label.
 */
package unnamed;

public final class AppEntry {
  public final String packageName;
  public final String label;

  public AppEntry(String packageName, String label) {
    this.packageName = packageName;
    this.label = label;
  }
}
