/*
 * Stand-in for an outside hook interface that is handed each activity (CornerShape implements it as a no-op).
 */
package callbacks;

import android.app.Activity;

public interface ActivityCallback {
    void handleActivity(Activity activity);
}
