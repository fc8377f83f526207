/*
 * Runs the request's backup object as a suspend block on the given scope; any other kind of object
 * fails the cast.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class BackupAction(private val request: BackupRequest, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (request.backup as suspend CoroutineScope.() -> Any?)(scope)
}
