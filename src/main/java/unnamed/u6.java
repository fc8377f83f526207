package unnamed;

public final class u6 {
  public final sr0 valueState;

  public u6(sr0 valueState) {
    this.valueState = valueState;
  }
}
