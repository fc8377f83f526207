/*
 * Describes a border drawing modifier by its shape, elevation and color. create builds a
 * BorderNode carrying the three values, while update copies them onto an existing node, creates
 * the node's cache and keeps its paint once, then requests a redraw. equals and hashCode both use
 * all three values, so equal elements also hash alike.
 */
package unnamed;

import android.graphics.drawable.shapes.Shape;

final class BorderElement extends ModifierElement {
    public final Shape shape;
    public final float elevation;
    public final long color;

    public BorderElement(Shape shape, float elevation, long color) {
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
    }

    @Override
    public final ModifierNode create() {
        BorderNode node = new BorderNode();
        node.shape = this.shape;
        node.elevation = this.elevation;
        node.color = this.color;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        BorderNode node = (BorderNode) modifierNode;
        node.shape = this.shape;
        node.elevation = this.elevation;
        node.color = this.color;
        if (node.cache == null) {
            // The cache is created lazily on the first update
            node.cachedPaint = (node.cache = MathUtils.createCache()).paint;
        }

        // The redraw request comes after the fields are written, so the next draw uses the new
        // shape, elevation and color.
        node.invalidateDraw();
    }

    @Override
    public final boolean equals(Object other) {
        BorderElement that = (other instanceof BorderElement) ? (BorderElement) other : null;

        if (that == null) {
            return false;
        } else if (!StateEquality.areEqual(this.shape, that.shape)) {
            return false;
        } else if (this.elevation != that.elevation) {
            return false;
        } else {
            return ColorOps.equalsColor(this.color, that.color);
        }
    }

    @Override
    public final int hashCode() {
        // The shape hash times 31 is folded with elevation by hashFloat, and the color's Long hash
        // is added last.
        int result = this.shape.hashCode() * 31;

        result = HashUtils.hashFloat(this.elevation, result, 31);
        return Long.hashCode(this.color) + result;
    }
}
