/*
 * Exposes list items and their keys by index, looks up an index from a key, and composes one item.
 */
package unnamed;

public interface ItemProvider {
  int getCount();
  Object getItem(int index);
  Object getKey(int index);
  void Item(int index, Object key, Composer composer, int changed);
  int getIndex(Object key);
}
