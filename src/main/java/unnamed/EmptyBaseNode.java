/*
 * Abstract subtype of BaseNode that declares nothing of its own.
 */
package unnamed;

public abstract class EmptyBaseNode extends BaseNode {}
