/*
 * Holds wake state in a MutableFlow; update writes a state into it and currentValue reads the
 * flow's value.
 */
package unnamed;

public final class WakeRepository {
  public final MutableFlow state = new MutableFlow();

  public static void update(WakeRepository repository, Object state, UpdateSpec spec) {
    repository.state.update(null, state);
  }

  public Object currentValue() {
    return state.value;
  }
}
