/*
 * Three states for where a measure block is used, or that it is unused.
 */
package unnamed;

public enum MeasureBlockUsage {
  InMeasureBlock,
  InLayoutBlock,
  NotUsed;
}
