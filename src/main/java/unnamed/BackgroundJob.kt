/*
 * Runs one of eight suspendable jobs selected by taskType, reading its inputs from the four
 * untyped constructor slots and the flag. Each branch casts those slots to the types it needs, so
 * a caller must pair each taskType with matching arguments, or the cast throws. The invoke
 * argument is read only by branches 3, 4 and 5. Every branch returns Unit except the wake request,
 * which returns an error message or null.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import com.odiousapps.mx3launcher.R
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.job

internal class BackgroundJob(
    private val taskType: Byte,
    private val owner: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val flag: Boolean,
) : suspend (Any?) -> Any? {
    /**
     * Any taskType outside 0–6 falls through to runBackupJob, so 7 and every unexpected value
     * reach the backup path.
     */
    override suspend operator fun invoke(scope: Any?): Any? {
        return when (taskType.toInt()) {
            0 -> updateWakeState()
            1 -> sendWakeRequest()
            2 -> captureScrollRegion()
            3 -> collectLoader(scope)
            4 -> emitWakeState(scope)
            5 -> storeWakePreferences(scope)
            6 -> backupWithStatus()
            else -> runBackupJob()
        }
    }

    /**
     * The equality check skips a no-op update, so the sink is not notified when owner already
     * equals the repository's current state. Otherwise the update uses the spec held in third, and
     * the resulting value goes to the sink in fourth only if that sink is non-null.
     */
    private suspend fun updateWakeState(): Any? {
        val wakeState = owner
        val repository = second as WakeRepository
        if (wakeState == repository.state.value) return Unit
        val stored = third as MutableStateHolder
        WakeRepository.update(repository, wakeState, stored.value as UpdateSpec)
        val target = fourth as MutableStateHolder
        val sink = target.value as StateSink?
        sink?.accept(repository.currentValue())
        return Unit
    }

    /**
     * Returns null when the server answers 2xx, and a readable message for a non-2xx code or any
     * exception, so the caller can treat null as success.
     */
    private suspend fun sendWakeRequest(): Any? {
        val context = owner as Context
        val endpoint = second as String
        val password = third as String?
        val irCodes = fourth as String?
        var errorMessage: String? = null
        var connection: HttpURLConnection? = null
        try {
            val params = mutableListOf<String>()
            if (!password.isNullOrEmpty()) {
                // URLEncoder form-encodes its input, so a space becomes '+' and '&' becomes %26,
                // which keeps the values from splitting the query.
                params += "key=${URLEncoder.encode(password, "UTF-8")}"
            }
            if (!irCodes.isNullOrEmpty()) {
                params += "ir_codes_to_send=${URLEncoder.encode(irCodes, "UTF-8")}"
            }
            params += "check_current=$flag"
            val finalUrl = if (params.isEmpty()) {
                endpoint
            } else {
                // An endpoint that already contains '?' gets its new parameters joined with '&'.
                // For example, with password "a b", no IR codes and flag false, the suffix is
                // "key=a+b&check_current=false".
                val separator = if (endpoint.indexOf('?') >= 0) "&" else "?"
                "$endpoint$separator${params.joinToString("&")}"
            }

            connection = URL(finalUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 4000
            connection.readTimeout = 4000
            connection.requestMethod = "GET"
            // Reading responseCode opens the connection. Connect or read timeouts of 4000 ms
            // surface as exceptions and land in the catch block.
            val code = connection.responseCode
            if (code in 200..299) {
                connection.inputStream.use { it.readBytes() }
                Log.i("SoundbarWake", "Wake request to $endpoint succeeded ($code)")
            } else {
                // When errorStream is null, detail is empty and the shorter message resource is
                // used. Otherwise the body is decoded as UTF-8, trimmed and normalized.
                val detail = connection.errorStream?.use {
                    StringUtils.normalize(it.readBytes().toString(Charsets.UTF_8).trim())
                }.orEmpty()
                Log.w("SoundbarWake", "Wake failed for $endpoint — server returned $code${if (detail.isNotEmpty()) ": $detail" else ""}")
                errorMessage = if (detail.isNotEmpty()) {
                    context.getString(R.string.soundbar_wake_server_returned_with_body, code, detail)
                } else {
                    context.getString(R.string.soundbar_wake_server_returned, code)
                }
            }
        } catch (t: Exception) {
            Log.w("SoundbarWake", "Wake failed for $endpoint", t)
            // Falls back to the exception's class name, so a failure never returns a null message.
            errorMessage = t.message ?: t.javaClass.simpleName
        } finally {
            // Runs after success, an error status and an exception alike.
            connection?.disconnect()
        }
        return errorMessage
    }

    private suspend fun captureScrollRegion(): Any? {
        val source = owner as ScrollCaptureSource
        val session = second as ScrollCaptureSession
        val limits = third as Rect
        // Copies the Rect bounds field by field into the region type that the source's
        // requestImage expects.
        val request = ScrollCaptureRegion(limits.left, limits.top, limits.right, limits.bottom)
        val captured = source.requestImage(session, request)
        (fourth as Consumer<Any?>).accept(RegionMapper.toRect(captured))
        return Unit
    }

    private suspend fun collectLoader(arg: Any?): Any? {
        val stateRef = third as ValueRef
        val stateSink = arg as StateSink
        // The value is tested before the loader advances, so a StateUpdate already held in third
        // is emitted before the first next() call. The loop ends once next() yields CompletedState
        // or FailedState.
        while (stateRef.value !is CompletedState && stateRef.value !is FailedState) {
            (stateRef.value as? StateUpdate)?.let { stateSink.accept(it) }
            val loader = (fourth as SequenceController).loader
            stateRef.value = loader?.next()
        }
        return Unit
    }

    private suspend fun emitWakeState(arg: Any?): Any? {
        val wakeFlow = third as MutableFlow
        // SharingCommand ordinals are START, STOP and STOP_AND_RESET_REPLAY_CACHE. START begins
        // forwarding into the flow, STOP does nothing, and the reset writes the initial value from
        // fourth back into the flow.
        when ((arg as SharingCommand).ordinal) {
            0 -> (second as WakeSender).collectInto(wakeFlow)
            1 -> Unit
            2 -> {
                val initial: Any? = fourth as Float
                if (initial === StateEquality.UNSET) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                wakeFlow.update(null, initial)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun storeWakePreferences(arg: Any?): Any? {
        // All three string casts are non-null, so a null string in second, third or fourth throws
        // before its key is written.
        val editor = arg as PreferenceEditor
        editor.put(PreferenceKeys.WAKE_URL, second as String)
        editor.put(PreferenceKeys.WAKE_KEY, third as String)
        editor.put(PreferenceKeys.WAKE_IR_CODES, fourth as String)
        editor.put(PreferenceKeys.WAKE_CHECK_CURRENT, flag)
        return Unit
    }

    private suspend fun backupWithStatus(): Any? {
        val resources = owner as Resources
        val label = third as MutableStateHolder
        val backend = fourth as BackendProvider
        // The "backing up" text is set before the suspension on the IO dispatcher, so it stays
        // visible until the Boolean result picks the final text.
        label.value = resources.getString(R.string.backing_up)
        val success = Coroutines.withContext(Dispatchers.IO, BackupTask(second as String, backend, null)) as Boolean
        label.value = resources.getString(if (success) R.string.backed_up else R.string.backup_failed)
        return Unit
    }

    private suspend fun runBackupJob(): Any? {
        val handle = fourth as JobHandle
        val service = third as JobTracker
        val request = second as BackupRequest
        val statusRef = owner as ValueRef
        (statusRef.value as StatusEntry?)?.let { it.flags = FlagEncoder.encode(request.flags) }
        try {
            // The caller's job is passed to the executor as its parent, which ties the backup to
            // this coroutine's lifetime.
            val parentJob = coroutineContext.job
            Coroutines.withContext(
                request.context,
                BackupExecutor(request, BackupAction(request, null), parentJob, null),
            )
        } finally {
            // Releases the handle even when the executor throws or is cancelled.
            service.tracker().release(handle)
        }
        return Unit
    }
}
