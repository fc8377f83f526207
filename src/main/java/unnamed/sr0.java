package unnamed;

/** A float value: the ramp's target, or an animated value. */
public final class sr0 {
  public float value;
}
