/*
 * Drives MediaRouterImpl through raw binder transactions, as a remote caller would. The first test
 * checks what each transaction code returns and which route events reach a registered remote
 * callback. A RouteManager backs the stub, and the test changes its routes directly so the stub's
 * answers can be compared with that state. The second test checks RouterCallbackProxy on its own,
 * decoding each outgoing call in a local Binder.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import androidx.mediarouter.media.MediaRouteSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mediarouter.RouteManager;

@RunWith(RobolectricTestRunner.class)
public class MediaRouterStubTest {
    private static final String ROUTER = "com.google.android.gms.cast.framework.internal.IMediaRouter";
    private static final String CATEGORY = "CAST";

    private final RouteManager router = new RouteManager();
    private final MediaRouterImpl stub = new MediaRouterImpl(router);

    /**
     * Writes the interface token first, then the args in order by runtime type; anything not a
     * String, Integer or Bundle must be a Binder or the cast fails. The reply is rewound, and
     * readException rethrows any error the stub wrote, so callers can read results directly.
     */
    private Parcel call(int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ROUTER);
        for (Object arg : args) {
            if (arg instanceof String) {
                data.writeString((String) arg);
            } else if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof Bundle) {
                ParcelHelper.writeParcelable(data, (Bundle) arg);
            } else {
                data.writeStrongBinder((Binder) arg);
            }
        }
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        assertTrue(stub.onTransact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    /**
     * Selects only the CAST category, which matches the category of the test route.
     */
    private static Bundle selector() {
        return new MediaRouteSelector.Builder().addControlCategory(CATEGORY).build().asBundle();
    }

    @Test
    public void routerCodesSelectAnswerAndForwardRouteEvents() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("name", "Living room");
        RouteManager.Route tv = new RouteManager.Route("tv", extras, Collections.singletonList(CATEGORY));
        List<Integer> codes = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Stands in for the remote callback, recording each transaction code and the route id that
        // starts its data.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                codes.add(code);
                ids.add(data.readString());
                reply.writeNoException();
                return true;
            }
        };

        // Code 10 takes no arguments and returns a fixed integer.
        assertEquals(12451000, call(10).readInt());
        // Code 4 answers 0 while no route matches the selector, and 1 once the tv route has been
        // added.
        assertEquals(0, call(4, selector(), 0).readInt());
        call(1, selector(), remote);
        call(2, selector(), 0);
        router.addRoute(tv);
        assertEquals(1, call(4, selector(), 0).readInt());
        // Code 8 returns the route's extras bundle, so the name put in above comes back.
        assertEquals("Living room", ParcelHelper.readParcelable(call(8, "tv"), Bundle.CREATOR).getString("name"));

        // After code 5 with the route id, code 9 reports that same id.
        call(5, "tv");
        assertEquals("tv", call(9).readString());
        // Code 7 reads 0 before code 6 runs and 1 after it.
        assertEquals(0, call(7).readInt());
        call(6);
        assertEquals(1, call(7).readInt());
        // alternateRoute is set on the global manager, not on the router given to the stub.
        RouteManager.getGlobal().alternateRoute = tv;
        assertEquals(0, call(12).readInt());
        call(13, 2);
        // Code 13 passes its int through to the router's mode.
        assertEquals(2, router.getMode());

        call(3, selector());
        router.removeRoute(tv);
        call(11);
        // Code 11 leaves the stub with no callbacks.
        assertTrue(stub.callbacks.isEmpty());
        // added (1), selected (4), unselected with its reason (6); nothing after the selector was unregistered
        assertEquals(List.of(1, 4, 6), codes);
        assertEquals(List.of("tv", "tv", "tv"), ids);
        // An unknown code with a valid token makes onTransact return false instead of throwing.
        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(ROUTER);
        unknown.setDataPosition(0);
        assertFalse(stub.onTransact(99, unknown, Parcel.obtain(), 0));
    }

    @Test
    public void callbackProxySendsEachRouteEventCode() throws Exception {
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                assertEquals("r", data.readString());
                assertEquals("v", ParcelHelper.readParcelable(data, Bundle.CREATOR).getString("k"));
                // Code 6 carries an extra int after the bundle. Adding 60 folds it into the
                // recorded code, so a reason of 3 appears as 63.
                codes.add(code == 6 ? 60 + data.readInt() : code);
                reply.writeNoException();
                return true;
            }
        };
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        RouterCallbackProxy proxy = new RouterCallbackProxy(remote);
        proxy.onRouteAdded("r", extras);
        proxy.onRouteChanged("r", extras);
        proxy.onRouteRemoved("r", extras);
        proxy.onRouteSelected("r", extras);
        proxy.onRouteUnselected("r", extras, 3);
        // Each proxy method sends its own code, in call order.
        assertEquals(List.of(1, 2, 3, 4, 63), codes);
    }
}
