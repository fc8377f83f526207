package unnamed;

import android.view.View;

public abstract class ModifierNode {
  /** The View the node is attached to, or null. */
  public View view;

  public void invalidateDraw() {
    if (view != null) view.invalidate();
  }
}
