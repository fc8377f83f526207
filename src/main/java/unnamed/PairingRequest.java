/*
 * Carries the token that MainActivity generates and shows while pairing.
 */
package unnamed;

public final class PairingRequest {
  public final String token;

  public PairingRequest(String token) {
    this.token = token;
  }
}
