/*
 * Binder interface type with no methods of its own.
 */
package app.cast.mediasession;

import android.os.IInterface;

public interface CastMediaSession extends IInterface {
}
