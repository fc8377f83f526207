/*
 * Continuation for PreferenceKeys.savePairing that stores each resumed result and re-enters
 * savePairing, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceKeys owner;

    public SuspendContinuation(PreferenceKeys owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the other bits. savePairing is then called with
        // null arguments and can read result and label from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePairing(null, null, this);
    }
}
