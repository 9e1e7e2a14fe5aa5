/*
 * Declares a binder interface (it extends IInterface) whose five methods each create one cast
 * object from wrapped platform objects, options and a callback: a router session, cast context,
 * session facade, media session or discovery session. Every method may throw RemoteException,
 * because a call through a binder can fail across processes.
 */
package app.cast.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.cast.framework.CastContextHandle;
import app.cast.framework.DiscoveryCallback;
import app.cast.framework.DiscoverySession;
import app.cast.framework.RouterSession;
import app.cast.framework.SessionFacade;
import app.cast.framework.SessionFacadeCallback;
import app.cast.mediasession.CastMediaSession;
import app.cast.mediasession.MediaSessionConfig;
import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.Map;

public interface CastRemoteService extends IInterface {
    RouterSession createRouterSession(IObjectWrapper context, IObjectWrapper clientProvider, IObjectWrapper callback) throws RemoteException;

    /**
     * The RouterCallback argument is the type MediaRouterStub implements, so a router stub can be
     * handed in here.
     */
    CastContextHandle createCastContext(IObjectWrapper context, CastOptions options, RouterCallback callback, Map params) throws RemoteException;

    SessionFacade createSessionFacade(String sessionId, String packageName, SessionFacadeCallback callback) throws RemoteException;

    CastMediaSession createMediaSession(IObjectWrapper controller, MediaSessionConfig config, int volume, int min, boolean allowShuffle, long position, int postition, int shuffle, int repeat) throws RemoteException;

    DiscoverySession createDiscoverySession(CastOptions options, IObjectWrapper context, DiscoveryCallback callback) throws RemoteException;
}
