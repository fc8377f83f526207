/*
 * Records whether JobTracker.release has been called on it.
 */
package unnamed;

public final class JobHandle {
  public boolean released;
}
