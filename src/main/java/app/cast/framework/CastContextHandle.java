/*
 * Marker binder interface with no methods beyond asBinder from IInterface.
 */
package app.cast.framework;

import android.os.IInterface;

public interface CastContextHandle extends IInterface {
}
