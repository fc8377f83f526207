/*
 * Shared "none" and "pending" states, both plain PairingState instances.
 */
package unnamed;

public final class PairingStates {
  public static final PairingState NONE = new PairingState("none");
  public static final PairingState PENDING = new PairingState("pending");
}
