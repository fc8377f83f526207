/*
 * Carries the SharedPreferences whose full contents BackupTask writes out as JSON.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BackendProvider {
  public final SharedPreferences settings;

  public BackendProvider(SharedPreferences settings) {
    this.settings = settings;
  }
}
