package unnamed;

public final class DefaultDispatch {
  /** Eases in and out from start to end as fraction goes from 0 to 1. */
  public static final FloatFunction curve =
      (start, fraction, end) -> start + (end - start) * fraction * fraction * (3 - 2 * fraction);
}
