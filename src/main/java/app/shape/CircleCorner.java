/*
 * Outlines a corner from a radius as two straight legs that meet at a peak above leftCornerSize.
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

public final class CircleCorner extends CornerShape {
    public final float radius;

    public CircleCorner(float f) {
        // A radius of 10 is stored as 9.999.
        this.radius = f - 0.001f;
    }

    @Override
    public void addCornerPath(float totalCutoff, float leftCornerSize, float rightCornerSize, ShapePath path) {
        float sqrt = (float) ((Math.sqrt(2.0d) * this.radius) / 2.0d);
        // Because sqrt is r/√2, this also comes out as r/√2, so each leg moves the same amount in
        // x and y.
        float sqrt2 = (float) Math.sqrt(Math.pow(this.radius, 2.0d) - Math.pow(sqrt, 2.0d));
        // Example with radius 10: a is about 7.07, and the peak sits at y about -4.14. The path
        // starts at (L - 7.07, 2.93), rises to the peak and ends at (L + 7.07, 2.93).
        path.reset(leftCornerSize - sqrt, (float) -((Math.sqrt(2.0d) * this.radius) - this.radius) + sqrt2);
        path.lineTo(leftCornerSize, (float) -((Math.sqrt(2.0d) * this.radius) - this.radius));
        path.lineTo(leftCornerSize + sqrt, (float) -((Math.sqrt(2.0d) * this.radius) - this.radius) + sqrt2);
    }
}
