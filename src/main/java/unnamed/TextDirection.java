/*
 * Two text directions; TextLayout maps Rtl to right-to-left and anything else to left-to-right.
 */
package unnamed;

public enum TextDirection {
  Ltr,
  Rtl
}
