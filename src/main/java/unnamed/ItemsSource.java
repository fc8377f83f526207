/*
 * The app list behind the lazy list. setItems caches the size in count, so count changes only
 * through setItems, not when the list itself is mutated. Each row's key is its package name.
 */
package unnamed;

import java.util.List;

public final class ItemsSource {
  public List<AppEntry> items;
  public int count;

  public ItemsSource(List<AppEntry> items) {
    setItems(items);
  }

  public void setItems(List<AppEntry> items) {
    this.items = items;
    this.count = items.size();
  }

  public ItemsSource getSizeInfo() {
    return this;
  }

  public Object getItemAt(int index) {
    return items.get(index);
  }

  public Object getKeyAt(int index) {
    return items.get(index).packageName;
  }
}
