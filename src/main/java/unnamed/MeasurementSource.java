/*
 * Exposes one value read from the owner's range, chosen by kind. Kind 0 gives the end, kind 1
 * gives the count, and any other kind gives start minus index as a float, so start 10 and index 3
 * yield 7.0.
 */
package unnamed;

public final class MeasurementSource implements ValueProvider {
  public final byte kind;

  public final Measurer owner;

  public MeasurementSource(Measurer owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override public final Object get() {
    switch (this.kind) {
      case 0:
        return owner.range.getEnd();
      case 1:
        return owner.range.getCount();
      default:
        return (float) (owner.range.getStart() - owner.range.getIndex());
    }
  }
}
