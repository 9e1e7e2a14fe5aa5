/*
 * Stand-in for the shadow padding formulas of androidx.cardview's package-private RoundRectDrawableWithShadow.
 */
package cards;

public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowPadding() {
    }

    public static float horizontal(float a, float b, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (a + (1 - COS_45) * b) : a;
    }

    public static float vertical(float a, float b, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (a * 1.5f + (1 - COS_45) * b) : a * 1.5f;
    }
}
