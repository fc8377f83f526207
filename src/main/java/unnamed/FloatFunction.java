/*
 * A three-float function; Easing's curve reads its arguments as start, fraction and end.
 */
package unnamed;

public interface FloatFunction {
  float apply(float start, float middle, float end);
}
