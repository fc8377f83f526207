/*
 * Swaps the argument order of create, so subclasses implement create(completion, value) while
 * callers of the SuspendLambda form pass value first.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class BaseSuspendLambda extends SuspendLambda {
  public BaseSuspendLambda(int arity, Continuation completion) {
    super(arity, completion);
  }

  public abstract Continuation create(Continuation completion, Object value);

  @Override public final Continuation create(Object value, Continuation completion) {
    return create(completion, value);
  }
}
