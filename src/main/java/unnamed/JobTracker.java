/*
 * release marks a handle as released; tracker returns this same instance.
 */
package unnamed;

public final class JobTracker {
  public JobTracker tracker() {
    return this;
  }

  public void release(JobHandle handle) {
    handle.released = true;
  }
}
