/*
 * A single shared failure state named "expired"; compare it with INSTANCE by identity.
 */
package unnamed;

public final class PairingExpired extends PairingState implements FailedState {
  public static final PairingExpired INSTANCE = new PairingExpired();

  private PairingExpired() {
    super("expired");
  }
}
