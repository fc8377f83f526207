package unnamed;

import android.graphics.Rect;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class RegionMapper {
  public static Rect toRect(ScrollCaptureRegion region) {
    return new Rect(region.left, region.top, region.right, region.bottom);
  }

  public static Job jobOf(CoroutineContext context) {
    return context.get(Job.Key);
  }
}
