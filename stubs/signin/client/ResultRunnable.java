// Stand-in for Google Play services' sign-in result task (not rebuilt): delivers a sign-in
// response to the callback receiver that posted it.
package signin.client;

import com.google.android.gms.signin.internal.zak;

public final class ResultRunnable implements Runnable {
    private final SignInCallbackHandler receiver;
    private final zak response;

    public ResultRunnable(SignInCallbackHandler receiver, zak response) {
        this.receiver = receiver;
        this.response = response;
    }

    @Override
    public void run() {
        receiver.onSignInComplete(response);
    }
}
