package unnamed;

/** What a composed group leaves behind: the block that composes it again. */
public final class ScopeUpdate {
  public Object block;
}
