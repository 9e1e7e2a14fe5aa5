package code.name.monkey.retromusic.lyrics;

import android.content.Context;
import android.util.AttributeSet;

/** The synced lyrics shown over the album cover. */
public class CoverLrcView extends LrcView {
    public CoverLrcView(Context context) {
        super(context);
    }

    public CoverLrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
