/*
 * Captures every argument of a text layout call and replays them when invoked as a two-argument
 * function. The first argument must be a Composer. The constructor turns integer softWrap and
 * overflowClip into booleans, where any non-zero value is true, and narrows flags to a short.
 * invoke converts those booleans back to 1 or 0 and hands everything to TextLayout.layoutText,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLayoutElement implements Function2<Object, Object, Object> {
  public final String text;

  public final TextStyle style;

  public final long fontSize;

  public final long lineHeight;

  public final FontFamily fontFamily;

  public final long letterSpacing;

  public final long baselineShift;

  public final boolean softWrap;

  public final boolean singleLine;

  public final int maxLines;

  public final boolean overflowClip;

  public final StateSink fontResolver;

  public final TextDirection textDirection;

  public final int minLines;

  public final short flags;

  public final int ellipsisMode;

  public TextLayoutElement(
      String text,
      TextStyle style,
      long fontSize,
      long lineHeight,
      FontFamily fontFamily,
      long letterSpacing,
      long baselineShift,
      int softWrap,
      boolean singleLine,
      int maxLines,
      int overflowClip,
      StateSink fontResolver,
      TextDirection textDirection,
      int minLines,
      int flags,
      int ellipsisMode) {
    this.text = text;
    this.style = style;
    this.fontSize = fontSize;
    this.lineHeight = lineHeight;
    this.fontFamily = fontFamily;
    this.letterSpacing = letterSpacing;
    this.baselineShift = baselineShift;
    // Any non-zero value counts as true: 2 and -1 both become true, and invoke later passes them
    // on as 1.
    this.softWrap = softWrap != 0;
    this.singleLine = singleLine;
    this.maxLines = maxLines;
    this.overflowClip = overflowClip != 0;
    this.fontResolver = fontResolver;
    this.textDirection = textDirection;
    this.minLines = minLines;
    // Only the low 16 bits are kept: 65537 is stored as 1, and 40000 becomes a negative short.
    this.flags = (short) flags;
    this.ellipsisMode = ellipsisMode;
  }

  @Override public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;

    // Bit 0 is forced on before conversion, so minLines 2 becomes 3 and minLines 3 stays 3.
    int changed = ChangedBits.asChanged(this.minLines | 1);
    int changedFlags = ChangedBits.asChanged(this.flags);
    TextLayout.layoutText(
        this.text,
        this.style,
        this.fontSize,
        this.lineHeight,
        this.fontFamily,
        this.letterSpacing,
        this.baselineShift,
        this.softWrap ? 1 : 0,
        this.singleLine,
        this.maxLines,
        this.overflowClip ? 1 : 0,
        this.fontResolver,
        this.textDirection,
        composer,
        changed,
        changedFlags,
        this.ellipsisMode);

    return Unit.INSTANCE;
  }
}
