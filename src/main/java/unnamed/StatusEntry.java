/*
 * A mutable holder for one flags string.
 */
package unnamed;

public final class StatusEntry {
  public String flags;
}
