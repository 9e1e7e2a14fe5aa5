/*
 * Draws one angled corner edge. The path starts at (0, s), where s is the two corner sizes
 * multiplied, and runs to the point at distance s from the origin, turned by totalCutoff degrees.
 */
package app.shape;

import app.extensions.AppExtensions;

import com.google.android.material.shape.ShapePath;

public class AngledCorner extends AppExtensions {

  @Override
  public void unimplemented(ShapePath path, float totalCutoff, float leftCornerSize, float rightCornerSize) {
    path.reset(0.0F, rightCornerSize * leftCornerSize, 180.0F, 180.0F - totalCutoff);
    double d = rightCornerSize;
    double d2 = leftCornerSize;
    // With totalCutoff 90 the end point is about (s, 0), and with 0 it stays at (0, s).
    path.lineTo((float) (Math.sin(Math.toRadians(totalCutoff)) * d * d2), (float) (Math.sin(Math.toRadians(90.0f - totalCutoff)) * d * d2));
  }
}
