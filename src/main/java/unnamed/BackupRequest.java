/*
 * Bundles flags, a coroutine context, and the backup block that BackupAction casts to a suspend
 * function and runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class BackupRequest {
  public final int flags;
  public final CoroutineContext context;
  public final Object backup;

  public BackupRequest(int flags, CoroutineContext context, Object backup) {
    this.flags = flags;
    this.context = context;
    this.backup = backup;
  }
}
