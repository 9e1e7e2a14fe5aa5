/*
 * Makes a MaterialCardView square by measuring its height with the width spec.
 */
package code.name.monkey.retromusic.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/** A card as tall as it is wide. */
public class WidthFitSquareCardView extends MaterialCardView {
    public WidthFitSquareCardView(Context context) {
        super(context);
    }

    public WidthFitSquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width spec of 300 px both sides measure 300 px; the incoming height spec
        // is never used.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
