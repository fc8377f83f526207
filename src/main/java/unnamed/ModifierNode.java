/*
 * invalidateDraw redraws the attached view and does nothing while view is null.
 */
package unnamed;

import android.view.View;

public abstract class ModifierNode {
  public View view;

  public void invalidateDraw() {
    if (view != null) view.invalidate();
  }
}
