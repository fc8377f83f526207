package unnamed;

/** The slider's state: held while it is touched. */
public final class lf0 {
  public volatile boolean isHeld;
}
