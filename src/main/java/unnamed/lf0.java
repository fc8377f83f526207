package unnamed;

public final class lf0 {
  public volatile boolean isHeld;
}
