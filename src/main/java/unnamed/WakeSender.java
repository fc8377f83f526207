/*
 * Keeps the states given at construction and pushes each, in order, into a MutableFlow through
 * update.
 */
package unnamed;

public final class WakeSender {
  public final Object[] states;

  public WakeSender(Object... states) {
    this.states = states;
  }

  public void collectInto(MutableFlow flow) {
    for (Object state : states) flow.update(null, state);
  }
}
