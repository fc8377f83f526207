/*
 * An empty class with no state, handed as the spec to WakeRepository.update.
 */
package unnamed;

public final class UpdateSpec {}
