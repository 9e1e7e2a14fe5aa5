/*
 * Wraps one cast receiver: it becomes the receiver's listener when constructed, answers connection
 * and mute queries by asking the receiver, and passes volume changes on to every registered
 * session listener.
 */
package app.cast.framework;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.cast.media.RemoteClient;
import app.cast.model.CastSessions;
import castreceiver.CastReceiver;

/** A cast session with one receiver: its connection and volume state, its listeners and its media client. */
public class SessionManager implements CastReceiver.Listener {
    public final Set<CastSessions.CastSessionListener> listeners = new HashSet<>();
    private final CastReceiver receiver;
    private final RemoteClient remoteClient;

    public SessionManager(CastReceiver receiver) {
        this.receiver = receiver;
        this.remoteClient = new RemoteClient(receiver);
        // Registering in the constructor means volume events reach this manager from creation on,
        // replacing any listener the receiver had.
        receiver.setListener(this);
    }

    public boolean isConnected() {
        return receiver.isConnected();
    }

    public boolean isMute() {
        return receiver.isMuted();
    }

    public RemoteClient getRemoteClient() {
        return remoteClient;
    }

    @Override
    public void onVolumeChanged() {
        // Iterates over a copy, so a listener can add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (CastSessions.CastSessionListener listener : new ArrayList<>(listeners)) {
            listener.onVolumeChanged();
        }
    }
}
