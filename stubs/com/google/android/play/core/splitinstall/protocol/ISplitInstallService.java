/*
 * Stand-in for the service interface of the Play Store's split-install service
 * (ISplitInstallService), which can't be had here.
 * app.util.AppUtils only tests a local binder interface against this type; no service call is made.
 */
package com.google.android.play.core.splitinstall.protocol;

import android.os.IInterface;

public interface ISplitInstallService extends IInterface {
}
