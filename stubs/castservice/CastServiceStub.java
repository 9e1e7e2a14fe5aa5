/*
 * Stand-in for the cast device controller's binder proxy of Google Play services. There is no cast receiver
 * here, so C1() (a call without arguments whose purpose is not known) sends nothing.
 */
package castservice;

import android.os.IBinder;

import ipc.ParcelChannel;

public class CastServiceStub extends ParcelChannel {
    public CastServiceStub(IBinder remote) {
        super(remote, CastServiceStub.class.getName());
    }

    public void C1() {
    }
}
