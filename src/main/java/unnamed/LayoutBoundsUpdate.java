package unnamed;

/** Redraws a DebugView; kind 3 first makes its showLayoutBounds follow the property. */
public final class LayoutBoundsUpdate implements Runnable {
  public final DebugView view;
  public final byte kind;

  public LayoutBoundsUpdate(DebugView view, byte kind) {
    this.view = view;
    this.kind = kind;
  }

  @Override public void run() {
    if (kind == 3) view.setShowLayoutBounds(StateEquality.shouldShowLayoutBounds());
    view.invalidate();
  }
}
