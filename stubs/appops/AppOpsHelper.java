/*
 * Stand-in for the app-op part of androidx.core's AppOpsManagerCompat that core 1.5.0 lacks (the API 29
 * calls); the rest hands on to AppOpsManagerCompat.
 */
package appops;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class AppOpsHelper {
    private AppOpsHelper() {
    }

    /**
     * Uses the NoThrow variant, so a denied op comes back as a mode value, unlike
     * AppOpsManagerCompat.noteProxyOp, which throws a SecurityException.
     */
    public static int noteProxyOp(Context context, String op, String packageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
    }

    public static final class Api23 {
        public static String permissionToOp(String permission) {
            return AppOpsManagerCompat.permissionToOp(permission);
        }
    }

    public static final class Api29 {
        public static AppOpsManager appOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        @SuppressWarnings("deprecation")
        public static int checkOp(AppOpsManager manager, String op, int uid, String packageName) {
            return manager == null ? AppOpsManager.MODE_IGNORED : manager.checkOpNoThrow(op, uid, packageName);
        }

        public static String opPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
