/*
 * isHeld is volatile, so a write from the UI thread is seen by reads on other threads.
 */
package unnamed;

public final class SliderState {
  public volatile boolean isHeld;
}
