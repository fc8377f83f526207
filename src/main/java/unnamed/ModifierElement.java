/*
 * Subclasses build a ModifierNode in create and refresh an existing node in update.
 */
package unnamed;

public abstract class ModifierElement {
  public abstract ModifierNode create();

  public abstract void update(ModifierNode node);
}
