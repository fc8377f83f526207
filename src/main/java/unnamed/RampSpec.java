/*
 * An empty spec object that carries no fields.
 */
package unnamed;

public final class RampSpec {}
