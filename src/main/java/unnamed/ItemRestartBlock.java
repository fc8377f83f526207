/*
 * Stores the arguments of one Item call. Invoking it later repeats that call on the given
 * composer, with the same index, key and changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRestartBlock implements Function2<Object, Object, Object> {
  public final LazyItemProvider provider;
  public final int index;
  public final Object key;
  public final int changed;

  public ItemRestartBlock(LazyItemProvider provider, int index, Object key, int changed, byte kind) {
    this.provider = provider;
    this.index = index;
    this.key = key;
    this.changed = changed;
  }

  @Override public Object invoke(Object composer, Object ignored) {
    provider.Item(index, key, (Composer) composer, changed);
    return Unit.INSTANCE;
  }
}
