package unnamed;

/** How a wake state is to be updated; it carries nothing yet. */
public final class UpdateSpec {}
