// Stand-in for Google Play services' Auth entry point (not available here): the sign-in Api, its client key and the sign-in api object.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInApiImpl;
import com.google.android.gms.common.api.Api;

import java.util.ArrayList;

public class Auth {
    /** Key under which the client for GOOGLE_SIGN_IN_API is looked up (GoogleApiClient.getClient(key)). */
    public static final Object GOOGLE_SIGN_IN_CLIENT_KEY = new Object();
    public static final Api GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API",
            options -> new ArrayList<>(((GoogleSignInOptions) options).scopes), GOOGLE_SIGN_IN_CLIENT_KEY);
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApiImpl();
}
