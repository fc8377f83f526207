package unnamed;

/** The ramp's spec; it carries nothing yet. */
public final class ax0 {}
