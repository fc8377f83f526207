package unnamed;

public final class CloseableUtils {
  public static u6 withValue(u6 animatable, float value) {
    sr0 state = new sr0();
    state.value = value;
    return new u6(state);
  }
}
