package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.logging.Logger;

/**
 * Binds to one service through an explicit intent when asked, and keeps the connected service as
 * the interface its adapter makes of the binder.
 */
public final class ServiceConnector<T> implements ServiceConnection {
    public final Context context;
    public final Logger logger;
    public final String serviceName;
    public final Intent intent;
    public final BinderAdapter adapter;
    private T service;

    public ServiceConnector(Context context, Logger logger, String serviceName, Intent intent, BinderAdapter adapter) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.intent = intent;
        this.adapter = adapter;
    }

    /** Starts binding; false (and a log line) when the service is unavailable. */
    public boolean bind() {
        boolean bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            logger.log(Log.WARN, "%s is unavailable", serviceName);
        }
        return bound;
    }

    /** The connected service, or null while not connected. */
    public T getService() {
        return service;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = (T) adapter.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
