/*
 * Collects settings in its ObjectMap table, then apply writes them into the preferences through
 * one editor. apply walks the table with a MapEntryIterator: Boolean values are stored as booleans
 * and every other value is cast to String, so other types fail the cast. editor.apply updates
 * memory at once and writes to disk in the background.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceEditor extends ObjectMap {
  public final SharedPreferences preferences;

  public PreferenceEditor(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public void apply() {
    SharedPreferences.Editor editor = preferences.edit();
    MapEntryIterator entries = new MapEntryIterator(this);
    entries.table = table;
    while (entries.hasNext()) {
      MapEntry entry = (MapEntry) entries.next();
      if (entry.getValue() instanceof Boolean) {
        editor.putBoolean((String) entry.getKey(), (Boolean) entry.getValue());
      } else {
        editor.putString((String) entry.getKey(), (String) entry.getValue());
      }
    }
    editor.apply();
  }
}
