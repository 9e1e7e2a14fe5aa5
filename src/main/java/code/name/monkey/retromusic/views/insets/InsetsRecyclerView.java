package code.name.monkey.retromusic.views.insets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list view; its screens set its padding for the bars drawn over it. */
public class InsetsRecyclerView extends RecyclerView {
    public InsetsRecyclerView(Context context) {
        super(context);
    }

    public InsetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
