/*
 * Stand-in for Glide's package-private FrameWaiter (com.bumptech.glide.manager), which the app's
 * AppUtils implements: it is told of each activity whose first frame is awaited.
 */
package manager;

import android.app.Activity;

public interface ActivityRegistrar {
    void registerActivity(Activity activity);
}
