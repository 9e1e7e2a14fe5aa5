/*
 * Stand-in for the service interface of the Play Store's split-install service
 * (com.google.android.play.core.splitinstall.protocol.ISplitInstallService), which can't be had here.
 * app.util.AppUtils only tests a local binder interface against this type; no service call is made.
 */
package p9;

import android.os.IInterface;

public interface q_2 extends IInterface {
}
