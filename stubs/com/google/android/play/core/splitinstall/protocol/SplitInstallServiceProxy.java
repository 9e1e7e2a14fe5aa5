/*
 * Stand-in for the binder proxy of the Play Store's split-install service (see ISplitInstallService): it holds the remote
 * binder that app.util.AppUtils wraps and makes no service calls.
 */
package com.google.android.play.core.splitinstall.protocol;

import android.os.IBinder;

public class SplitInstallServiceProxy implements ISplitInstallService {
    private final IBinder remote;

    public SplitInstallServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
