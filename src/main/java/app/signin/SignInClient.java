/*
 * Marker interface that adds nothing to the client type it extends.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {}
