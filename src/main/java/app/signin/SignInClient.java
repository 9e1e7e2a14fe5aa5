package app.signin;

import api.ServiceApi;

public interface SignInClient extends ServiceApi.ApiClient {}
