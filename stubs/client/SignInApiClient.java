// Stand-in for Google Play services' sign-in API client (not rebuilt): the type the sign-in
// client builder produces.
package client;

import app.signin.SignInClient;

public interface SignInApiClient extends SignInClient {}
