/*
 * Names the settings file and its keys, and saves a paired state into those settings on the IO
 * dispatcher. savePairing is a suspend function laid out as a state machine. Label 0 builds an
 * editor and a save block and runs it through Coroutines.withContext. If that suspends, the caller
 * gets COROUTINE_SUSPENDED, and the same continuation comes back later with label 1, which only
 * checks the result.
 */
package unnamed;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

public final class PreferenceKeys {
  public static final String SETTINGS = "settings";
  public static final String WAKE_URL = "wake_url";
  public static final String WAKE_KEY = "wake_key";
  public static final String WAKE_IR_CODES = "wake_ir_codes";
  public static final String WAKE_CHECK_CURRENT = "wake_check_current";

  public Object savePairing(Context context, PairedState state, Continuation completion) {
    SuspendContinuation continuation;
    // A resumed call arrives with the high bit of label set; subtracting it recovers the stored
    // label, so 0x80000001 becomes 1. A fresh call gets a new continuation.
    if (completion instanceof SuspendContinuation
        && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
      continuation = (SuspendContinuation) completion;
      continuation.label -= Integer.MIN_VALUE;
    } else {
      continuation = new SuspendContinuation(this, (ContinuationImpl) completion);
    }
    switch (continuation.label) {
      case 0:
        ResultKt.throwOnFailure(continuation.result);
        PreferenceEditor editor = new PreferenceEditor(context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE));
        BackgroundJob job = new BackgroundJob((byte) 5, null, state.url, state.secret, state.irCodes, state.check);
        // The block fills the editor through the job, then apply writes the editor out; both run
        // on IO.
        Function2<Object, Object, Object> save = (scope, inner) -> {
          job.invoke(editor, (Continuation) inner);
          editor.apply();
          return Unit.INSTANCE;
        };
        // The label is set before the call so that a resume lands in case 1.
        continuation.label = 1;
        Object result = Coroutines.INSTANCE.withContext(Dispatchers.getIO(), save, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        break;
      case 1:
        ResultKt.throwOnFailure(continuation.result);
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    return Unit.INSTANCE;
  }
}
