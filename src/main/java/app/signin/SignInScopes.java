package app.signin;

import com.google.android.gms.common.api.Scope;

import api.ServiceApi;
import client.SignInApiClient;

public final class SignInScopes {

  public static final ServiceApi.ClientBuilder<SignInApiClient, DefaultSignInOptions> SIGN_IN_API = new SignInClientBuilder();

  static {
    new Scope("profile");
    new Scope("email");
  }
}
