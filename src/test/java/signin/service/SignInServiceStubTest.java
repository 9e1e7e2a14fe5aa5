/*
 * Drives a SignInCallbackHandler through raw Binder transactions, as a remote caller would: each
 * test writes an interface token and arguments into a Parcel, calls transact with a transaction
 * code, then reads the reply's exception header. A wrong token gives a SecurityException, code 4
 * consumes a Status and replies with no exception, code 8 posts the decoded response to the
 * handler's main looper instead of delivering it inline, and an unknown code makes transact return
 * false.
 */
package signin.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.cast.internal.ParcelHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.signin.internal.zak;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.client.SignInCallbackHandler;

@RunWith(RobolectricTestRunner.class)
public class SignInServiceStubTest {
    /**
     * Must equal the token the handler checks; any other string makes it refuse the call.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    /**
     * Records the last response and how many times onSignInComplete ran, so a test can tell
     * whether delivery has happened yet.
     */
    static final class Callbacks extends SignInCallbackHandler {
        zak received;
        int calls;

        Callbacks() {
            // Responses are posted to the main looper, so pausing that looper holds them back
            // until it is idled.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onSignInComplete(zak response) {
            received = response;
            calls++;
        }
    }

    private final Callbacks callbacks = new Callbacks();

    /**
     * Rewinds data so transact reads from the token, requires transact to report the code as
     * handled, then rewinds the reply and rethrows any exception the handler wrote into it.
     */
    private Parcel call(int code, Parcel data, Parcel reply) throws Exception {
        data.setDataPosition(0);
        assertTrue(callbacks.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void refusesACallWithoutTheInterfaceToken() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("some.other.Interface");
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        try {
            // The SecurityException may come from transact itself or from readException on the
            // reply; the catch covers both, and fail() runs only if neither throws.
            callbacks.transact(4, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();
            fail();
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void readsAStatusAndRepliesWithNoException() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        ParcelHelper.writeParcelable(data, Status.RESULT_SUCCESS);
        data.writeInt(42);
        call(4, data, Parcel.obtain());
        // The status was read whole, so the caller's next value follows it.
        assertEquals(42, data.readInt());
    }

    @Test
    public void postsTheSignInResponseOnTheHandler() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // The non-null marker that comes before a parcelable argument.
        data.writeInt(1);
        // Field 1 is the int 1 and field 2 the ConnectionResult; finishObjectHeader fills in the
        // body length that beginObjectHeader left open.
        int header = SafeParcelWriter.beginObjectHeader(data);
        SafeParcelWriter.writeInt(data, 1, 1);
        SafeParcelWriter.writeParcelable(data, 2, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), 0, false);
        SafeParcelWriter.finishObjectHeader(data, header);
        // With the looper paused the posted callback stays queued, so the count is 0 right after
        // transact and turns 1 only after idle().
        shadowOf(Looper.getMainLooper()).pause();
        call(8, data, Parcel.obtain());
        assertEquals(0, callbacks.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callbacks.calls);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, callbacks.received.zaa().getErrorCode());
    }

    @Test
    public void answersFalseToAnUnknownCode() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        // Code 5 is not handled: transact returns false and writes nothing to the reply, not even
        // an exception header.
        assertFalse(callbacks.transact(5, data, reply, 0));
        assertEquals(0, reply.dataSize());
    }
}
