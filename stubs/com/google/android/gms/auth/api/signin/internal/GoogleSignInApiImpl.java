// Stand-in for Google Play services' GoogleSignInApi implementation (not available here).
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public class GoogleSignInApiImpl implements GoogleSignInApi {
}
