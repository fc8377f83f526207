/*
 * Renders a text item through the composer. Inside a restart group it emits a TextView and copies
 * the text, size, line, wrap, ellipsis and direction settings onto it when the change check
 * passes; otherwise it skips the group. A scope returned when the group ends gets a
 * TextLayoutElement built from every argument.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class TextLayout {
  public static void layoutText(String text, TextStyle style, long fontSize, long lineHeight,
      FontFamily fontFamily, long letterSpacing, long baselineShift, int softWrap, boolean singleLine,
      int maxLines, int overflowClip, StateSink fontResolver, TextDirection textDirection,
      Composer composer, int changed, int changedFlags, int ellipsisMode) {
    composer.startRestartGroup(-1);
    TextView view = (TextView) composer.emit(TextView::new);
    if (composer.shouldExecute(changed & 1, composer.changed(text))) {
      view.setText(text);
      view.setTextSize(fontSize);
      view.setSingleLine(singleLine);
      view.setMaxLines(maxLines);
      // softWrap 0 turns on horizontal scrolling, which stops line wrapping; any other value
      // leaves wrapping on.
      view.setHorizontallyScrolling(softWrap == 0);
      // Only overflowClip 0 gets an end ellipsis; any nonzero value sets none.
      view.setEllipsize(overflowClip != 0 ? null : TextUtils.TruncateAt.END);
      view.setTextDirection(textDirection == TextDirection.Rtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdate scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new TextLayoutElement(text, style, fontSize, lineHeight, fontFamily, letterSpacing,
          baselineShift, softWrap, singleLine, maxLines, overflowClip, fontResolver, textDirection, changed,
          changedFlags, ellipsisMode);
    }
  }
}
