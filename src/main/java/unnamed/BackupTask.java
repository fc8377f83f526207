/*
 * Works as a two-argument suspend lambda: invoke builds a fresh copy bound to the given
 * continuation and runs its body at once. The body puts every stored preference into one JSON
 * object. The body has no suspension point, so the Boolean comes straight back from invoke.
 */
package unnamed;

import java.io.FileWriter;
import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

/** Writes the settings to path as JSON: true, or false when that fails. */
public final class BackupTask extends BaseSuspendLambda implements Function2<Object, Object, Object> {
  public final String path;
  public final BackendProvider backend;

  public BackupTask(String path, BackendProvider backend, Continuation completion) {
    super(2, completion);
    this.path = path;
    this.backend = backend;
  }

  @Override public Object invoke(Object scope, Object completion) {
    // Unit is passed as the resumed value because the body always starts from the top.
    return ((BackupTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public Continuation create(Continuation completion, Object value) {
    return new BackupTask(path, backend, completion);
  }

  @Override public Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Try-with-resources closes the writer on both paths, and FileWriter replaces any existing
    // file at path.
    try (FileWriter out = new FileWriter(path)) {
      out.write(new JSONObject(backend.settings.getAll()).toString());
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
