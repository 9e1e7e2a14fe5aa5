package code.name.monkey.retromusic.lyrics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The place of the synced (LRC) lyrics on the player screens. */
public class LrcView extends View {
    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
