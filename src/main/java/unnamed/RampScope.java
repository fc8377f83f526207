/*
 * An empty marker passed to Stepper.stepBy and to the ramp job.
 */
package unnamed;

public final class RampScope {}
