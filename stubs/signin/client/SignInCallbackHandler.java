// Stand-in for Google Play services' sign-in callback receiver (not rebuilt): a callback binder
// that hands a completed sign-in to its owner on the owner's handler.
package signin.client;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

import signin.callbacks.SignInCallbacks;
import signin.service.SignInServiceStub;

public abstract class SignInCallbackHandler extends SignInServiceStub implements SignInCallbacks {
    public final Handler handler;

    protected SignInCallbackHandler(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }

    /** Receives the sign-in response on the handler's thread. */
    public abstract void onSignInComplete(zak response);
}
