/*
 * Marks a pairing state as finished, as PairedState does.
 */
package unnamed;

public interface CompletedState {}
