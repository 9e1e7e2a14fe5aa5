package app.signin;

import com.google.android.gms.common.api.Api;

import client.SignInApiClient;

/** Builds the sign-in API's client from the default sign-in options. */
public final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInApiClient, DefaultSignInOptions> {}
