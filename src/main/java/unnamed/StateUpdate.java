package unnamed;

/** Marks a state that the pairing poll forwards before it fetches the next one. */
public interface StateUpdate {}
