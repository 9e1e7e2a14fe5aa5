/*
 * Receives incoming Binder calls for a sign-in callback interface and dispatches them by
 * transaction code. The constructor registers this object under the given descriptor. onTransact
 * checks that descriptor on each user-range call, reads the arguments from the parcel in their
 * written order, and writes an empty success reply. Code 8 posts its decoded response to the
 * handler of the SignInCallbackHandler that this object must be.
 */
package signin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.cast.internal.ParcelHelper;

import signin.callbacks.SignInCallbacks;

import signin.client.ResultRunnable;
import signin.client.SignInCallbackHandler;

public class SignInServiceStub extends Binder implements IInterface {

	public SignInServiceStub(String descriptor) {
		// Binding the descriptor lets queryLocalInterface return this object within the same
		// process, and it is the value enforceInterface compares against.
		attachInterface(this, descriptor);
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above IBinder.LAST_CALL_TRANSACTION are system transactions, which Binder handles
		// first. If Binder doesn't take one, the switch returns false.
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// Throws SecurityException when the caller's interface token differs from this
			// descriptor.
			data.enforceInterface(this.getInterfaceDescriptor());
		}
		// The cast throws ClassCastException unless the concrete subclass implements
		// SignInCallbacks.
		SignInCallbacks listener = (SignInCallbacks) this;
		switch (code) {
			case 3:
				ConnectionResult connectionResult = ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
				zaa payload = ParcelHelper.readParcelable(data, zaa.CREATOR);
				break;
			case 4:
                Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                break;
            case 6:
                status = ParcelHelper.readParcelable(data, Status.CREATOR);
                break;
            case 7:
                status = ParcelHelper.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak response = ParcelHelper.readParcelable(data, zak.CREATOR);
                SignInCallbackHandler signInCallbackHandler = (SignInCallbackHandler)listener;
                // Posting moves the response from the Binder thread to the handler's thread before
                // ResultRunnable runs.
                signInCallbackHandler.handler.post(
                        new ResultRunnable(signInCallbackHandler, response));
                break;
            case 9:
                zag result = ParcelHelper.readParcelable(data, zag.CREATOR);
                break;
            default:
                return false;
		}

		// Unknown codes return false before this point, so only handled calls get a reply.
		reply.writeNoException();

		return true;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

}
