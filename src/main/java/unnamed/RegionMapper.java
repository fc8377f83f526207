/*
 * Copies a ScrollCaptureRegion's four edges into a new Rect.
 */
package unnamed;

import android.graphics.Rect;

public final class RegionMapper {
  public static Rect toRect(ScrollCaptureRegion region) {
    return new Rect(region.left, region.top, region.right, region.bottom);
  }
}
