package unnamed;

/** The scope that the ramp steps the volume in. */
public final class RampScope {}
