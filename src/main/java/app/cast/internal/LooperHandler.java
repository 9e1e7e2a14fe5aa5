/*
 * Handler bound to a given looper, with no added behavior.
 */
package app.cast.internal;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
