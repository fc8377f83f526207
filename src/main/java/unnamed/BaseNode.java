/*
 * Gives each node its own Paint, created together with the node.
 */
package unnamed;

import android.graphics.Paint;

public abstract class BaseNode {
  public final Paint paint = new Paint();
}
