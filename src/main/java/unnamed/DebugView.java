/*
 * A vertical layout that keeps a shared registry of its attached instances and can outline each
 * child in magenta. Attaching appends the view to VIEWS, doubling the array when it is full.
 * Detaching removes it and shifts the later entries down. Both changes lock VIEWS, so they do not
 * interleave across threads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import java.util.Arrays;

public final class DebugView extends LinearLayout {
  public static final Views VIEWS = new Views();

  private final Paint paint = new Paint();
  private boolean showLayoutBounds;

  public DebugView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.MAGENTA);
  }

  public boolean getShowLayoutBounds() {
    return showLayoutBounds;
  }

  /**
   * Setting the flag does not redraw; the outlines change only after the view is invalidated.
   */
  public void setShowLayoutBounds(boolean showLayoutBounds) {
    this.showLayoutBounds = showLayoutBounds;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    synchronized (VIEWS) {
      // Capacity grows from 4 to 8, 16 and so on; size counts the live entries, and slots past it
      // are null.
      if (VIEWS.size == VIEWS.items.length) VIEWS.items = Arrays.copyOf(VIEWS.items, VIEWS.size * 2);
      VIEWS.items[VIEWS.size++] = this;
    }
  }

  @Override protected void onDetachedFromWindow() {
    synchronized (VIEWS) {
      int i = Arrays.asList(VIEWS.items).indexOf(this);
      // Closes the gap: with size 3 and this view at 0, two entries move left and slot 2 is
      // cleared.
      System.arraycopy(VIEWS.items, i + 1, VIEWS.items, i, VIEWS.size - i - 1);
      VIEWS.items[--VIEWS.size] = null;
    }
    super.onDetachedFromWindow();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Drawn after the children so the outlines sit on top, using each child's position within this
    // layout.
    if (showLayoutBounds) {
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
      }
    }
  }

  public static final class Views {
    public Object[] items = new Object[4];
    public int size;
  }
}
