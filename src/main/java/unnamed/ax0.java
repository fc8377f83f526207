package unnamed;

public final class ax0 {}
