package unnamed;

/** An animatable whose valueState holds its current value. */
public final class u6 {
  public final sr0 valueState;

  public u6(sr0 valueState) {
    this.valueState = valueState;
  }
}
