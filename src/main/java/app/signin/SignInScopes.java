/*
 * Holds the builder for the sign-in client. The static block builds profile and email scopes
 * without keeping them.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import client.SignInApiClient;

public final class SignInScopes {

  public static final Api.AbstractClientBuilder<SignInApiClient, DefaultSignInOptions> SIGN_IN_API = new SignInClientBuilder();

  static {
    new Scope("profile");
    new Scope("email");
  }
}
