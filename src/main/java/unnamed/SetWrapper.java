/*
 * Holds a Set reference as a ValueSet.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper implements ValueSet {
  public final Set values;

  public SetWrapper(Set set) {
    this.values = set;
  }
}
