/*
 * A named pairing state whose toString is its name, which is how it appears in status text.
 */
package unnamed;

public class PairingState implements StateUpdate {
  public final String name;

  public PairingState(String name) {
    this.name = name;
  }

  @Override public String toString() {
    return name;
  }
}
