/*
 * Draw settings for a shaped border: shape, elevation, a long color and cached paint objects.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class BorderNode extends ModifierNode {
  public Shape shape;
  public float elevation;
  public long color;
  public BaseNode cache;
  public Paint cachedPaint;
}
