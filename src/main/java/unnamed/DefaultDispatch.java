package unnamed;

public final class DefaultDispatch {
  public static final FloatFunction curve =
      (start, fraction, end) -> start + (end - start) * fraction * fraction * (3 - 2 * fraction);
}
