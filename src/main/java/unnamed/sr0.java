package unnamed;

public final class sr0 {
  public float value;
}
