/*
 * Runs the backup action in a context that adds the parent Job when there is one, and otherwise
 * leaves the caller's context as it is.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class BackupExecutor(
    request: BackupRequest,
    private val action: BackupAction,
    private val parent: Job?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * A Job in the withContext context becomes the block's parent, so cancelling parent also
     * cancels the action.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        withContext(parent ?: EmptyCoroutineContext) { action(this) }
}
