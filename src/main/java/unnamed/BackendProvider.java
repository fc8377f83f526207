package unnamed;

import android.content.SharedPreferences;

/** What is backed up: the settings. */
public final class BackendProvider {
  public final SharedPreferences settings;

  public BackendProvider(SharedPreferences settings) {
    this.settings = settings;
  }
}
