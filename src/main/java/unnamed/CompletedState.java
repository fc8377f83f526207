package unnamed;

/** Marks a state that ends the pairing poll with a result. */
public interface CompletedState {}
