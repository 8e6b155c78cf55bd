// Stand-in for Google Play services' GoogleSignInApi interface (not available here); the sign-in calls are static on SignInHelper.
package com.google.android.gms.auth.api.signin;

public interface GoogleSignInApi {
}
