/*
 * Stand-in for the Cast API's key holder (Google Play services' Cast client is not rebuilt): the client key
 * that names the Cast client.
 */
package castclient;

import com.google.android.gms.common.api.Api;

public final class CastApiKeys {
    public static final Api.ClientKey<CastClient> CLIENT_KEY = new Api.ClientKey<>();

    private CastApiKeys() {
    }
}
