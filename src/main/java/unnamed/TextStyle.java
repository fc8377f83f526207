/*
 * An empty class with no state; TextLayout only passes it along.
 */
package unnamed;

public final class TextStyle {}
