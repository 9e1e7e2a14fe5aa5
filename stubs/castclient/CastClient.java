/*
 * Stand-in for the Cast API's client type (Google Play services' Cast client is not rebuilt): a type only,
 * the client an Api.ClientKey names.
 */
package castclient;

import com.google.android.gms.common.api.Api;

public interface CastClient extends Api.Client {
}
