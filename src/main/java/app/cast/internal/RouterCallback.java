/*
 * Binder interface type for router callbacks that declares no methods itself.
 */
package app.cast.internal;

import android.os.IInterface;

public interface RouterCallback extends IInterface {
}
