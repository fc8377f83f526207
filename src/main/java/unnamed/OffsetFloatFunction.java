/*
 * Wraps another FloatFunction and shifts the first and last arguments by an offset that is read
 * fresh from offsetProvider on each call. The specProvider argument is not stored.
 */
package unnamed;

public final class OffsetFloatFunction implements FloatFunction {
    public final ValueProvider offsetProvider;
    public final FloatFunction delegate;

    public OffsetFloatFunction(ValueProvider offsetProvider, FloatSpec specProvider, FloatFunction delegate) {
        this.offsetProvider = offsetProvider;
        this.delegate = delegate;
    }

    @Override
    public final float apply(float start, float middle, float end) {
        // Both outer values are shifted by the current offset before delegating
        float offset = ((Number) this.offsetProvider.get()).intValue();
        // intValue truncates, so an offset of 2.7 shifts by 2. With start 10, end 20 and offset 3,
        // the delegate receives 7 and 17, and middle is passed through unchanged.
        return this.delegate.apply(start - offset, middle, end - offset);
    }
}
