/*
 * Walks every registered DebugView while holding the lock on the VIEWS list, and posts a
 * LayoutBoundsUpdate to each view. On Android R and newer, every view is sent an update of kind 3.
 * On older releases, each view's show-layout-bounds flag is first reset from StateEquality, and a
 * kind 2 update is posted only when that flag actually changed.
 */
package unnamed;

import android.os.Build;

public final class LayoutBoundsRefresher implements Runnable {
  @Override public final void run() {
    synchronized (DebugView.VIEWS) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Object[] views = DebugView.VIEWS.items;
        int limit = DebugView.VIEWS.size;

        for (int i = 0; i < limit; i++) {
          DebugView view = (DebugView) views[i];
          view.post(new LayoutBoundsUpdate(view, (byte) 3));
        }
      } else {
        Object[] views = DebugView.VIEWS.items;
        int limit = DebugView.VIEWS.size;

        for (int i = 0; i < limit; i++) {
          DebugView view = (DebugView) views[i];
          boolean oldShowLayoutBounds = view.getShowLayoutBounds();
          view.setShowLayoutBounds(StateEquality.shouldShowLayoutBounds());
          if (oldShowLayoutBounds != view.getShowLayoutBounds()) {
            view.post(new LayoutBoundsUpdate(view, (byte) 2));
          }
        }
      }
    }
  }
}
