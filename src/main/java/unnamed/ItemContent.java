/*
 * Composable content for one list row. It casts the provider's item at index to AppEntry and lays
 * out its label as left-to-right text through TextLayout. An item of any other type fails the
 * cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2<Object, Object, Object> {
  public final LazyItemProvider provider;
  public final int index;

  public ItemContent(LazyItemProvider provider, int index, byte kind) {
    this.provider = provider;
    this.index = index;
  }

  @Override public Object invoke(Object composer, Object changed) {
    AppEntry app = (AppEntry) provider.getItem(index);
    TextLayout.layoutText(app.label, null, 20, 0, null, 0, 0, 1, true, 1, 0, null, TextDirection.Ltr,
        (Composer) composer, 0, 0, 0);
    return Unit.INSTANCE;
  }
}
