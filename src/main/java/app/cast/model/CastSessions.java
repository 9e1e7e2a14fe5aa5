/*
 * Groups the cast session value type with its builder, the callback and result interfaces, and a
 * listener base class. CastSession copies the device, listener and extras from a SessionBuilder
 * and adds a fresh random session id. Loading this class also loads the CastApiKeys holder through
 * the static block.
 */
package app.cast.model;

import android.os.Bundle;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import castclient.CastApiKeys;
import castclient.CastClient;

public final class CastSessions {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the key initializes its holder class
        Api.ClientKey<CastClient> clientKey = CastApiKeys.CLIENT_KEY;
    }

    public static final class CastSession implements Api.ApiOptions {
        public final CastDevice device;
        public final CastSessionListener listener;
        public final Bundle extras;
        public final String sessionId;

        public CastSession(SessionBuilder builder) {
            this.device = builder.device;
            this.listener = builder.listener;
            this.extras = builder.extras;
            // Every construction draws a new UUID, and equals compares it. So two sessions built
            // from the same builder differ in practice, and only the same instance, or one with a
            // copied id, compares equal.
            this.sessionId = UUID.randomUUID().toString();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof CastSession)) {
                return false;
            } else {
                CastSession other = (CastSession) o;
                // The listener is not compared. Only the device, the extras and the session id
                // decide equality.
                if (Objects.equal(this.device, other.device)) {
                    Bundle extras = this.extras;
                    Bundle otherExtras = other.extras;
                    // When both bundles are present, equal sizes plus key containment mean the key
                    // sets are the same, and then each value is compared. For example, {a=1}
                    // against {b=1} has size 1 on each side but fails containsAll. When either
                    // bundle is null, the two are equal only if both are null.
                    if (extras != null && otherExtras != null) {
                        if (extras.size() != otherExtras.size()) {
                            return false;
                        }
                        Set<String> keys = extras.keySet();
                        if (!keys.containsAll(otherExtras.keySet())) {
                            return false;
                        }
                        Iterator<String> iterator = keys.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (!Objects.equal(extras.get(key), otherExtras.get(key))) {
                                return false;
                            }
                        }
                    } else if (extras != otherExtras) {
                        return false;
                    }
                    return Objects.equal(this.sessionId, other.sessionId);
                }
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the device, the extras, a constant 0 and the session id. Like equals, it
            // leaves the listener out.
            return Arrays.hashCode(new Object[]{this.device, this.extras, 0, this.sessionId});
        }

        /**
         * The extras field starts as null. It only reaches a CastSession if it is assigned before
         * that constructor reads the builder.
         */
        public static final class SessionBuilder {
            public CastDevice device;
            public CastSessions.CastSessionListener listener;
            public Bundle extras;

            public SessionBuilder(CastDevice device, CastSessions.CastSessionListener listener) {
                this.device = device;
                this.listener = listener;
            }
        }
    }

    public interface LaunchCallback {
        void onApplicationLaunched(CastDevice mSelectedDevice, String applicationStatus, String sessionId);
    }

    /**
     * Extends Result, so a connection outcome carries a Status along with the session id, the
     * status text and the application metadata.
     */
    public interface ConnectionArgs extends Result {
        boolean isActive();

        String getSessionId();

        String getStatusText();

        ApplicationMetadata getApplicationMetadata();

    }

    /**
     * Every callback is empty, so a subclass only overrides the events it needs.
     */
    public static class CastSessionListener {

        public void onInputChanged(int input) {
        }

        public void onApplicationMetadataChanged(ApplicationMetadata metadata) {
        }

        public void onApplicationStopped() {
        }

        public void onApplicationDisconnected(int statusCode) {
        }

        public void onVolumeChanged() {
        }

        public void onStandbyChanged(int standbyState) {
        }
    }

}
