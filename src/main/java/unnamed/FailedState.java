/*
 * Marks a pairing state that ended without success, as PairingExpired does.
 */
package unnamed;

public interface FailedState {}
