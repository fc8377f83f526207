/*
 * The successful pairing result, named "paired": the url, secret, irCodes and check values that
 * savePairing passes on to be stored.
 */
package unnamed;

public final class PairedState extends PairingState implements CompletedState {
  public final String url;
  public final String secret;
  public final String irCodes;
  public final boolean check;

  public PairedState(String url, String secret, String irCodes, boolean check) {
    super("paired");
    this.url = url;
    this.secret = secret;
    this.irCodes = irCodes;
    this.check = check;
  }
}
