package app.binding;

import android.os.IBinder;

/** Turns a bound service's binder into the interface the client calls. */
public interface BinderAdapter {
    Object asInterface(IBinder binder);
}
