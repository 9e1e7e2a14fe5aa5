/*
 * Stand-in for androidx.cardview's package-private rounded card background: a rounded rectangle in one colour,
 * inset by the shadow size.
 */
package cards;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedBackground extends Drawable {
    public float radius;
    public float shadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();

    public RoundedBackground(int color, float radius, float shadowSize) {
        paint.setColor(color);
        this.radius = radius;
        this.shadowSize = shadowSize;
    }

    /** bounds null: the drawable's current bounds. */
    public void updateBounds(Rect bounds) {
        shape.set(bounds == null ? getBounds() : bounds);
        shape.inset(shadowSize, shadowSize);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Paints only the rounded fill, unlike androidx.cardview's shadowed background, which also
        // draws the corner and edge shadows.
        canvas.drawRoundRect(shape, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
