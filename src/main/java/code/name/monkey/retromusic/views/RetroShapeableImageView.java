package code.name.monkey.retromusic.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/** The app's image view, shaped by its shapeAppearance like any ShapeableImageView. */
public class RetroShapeableImageView extends ShapeableImageView {
    public RetroShapeableImageView(Context context) {
        super(context);
    }

    public RetroShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
