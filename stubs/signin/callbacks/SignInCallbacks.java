// Stand-in for Google Play services' sign-in callbacks interface (not rebuilt): the binder
// interface that a sign-in callback stub implements.
package signin.callbacks;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {}
