package unnamed;

/** Marks a state that ends the pairing poll without a result. */
public interface FailedState {}
