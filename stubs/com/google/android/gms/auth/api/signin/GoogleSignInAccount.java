// Stand-in for Google Play services' GoogleSignInAccount (not available here): the signed-in user.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String id;
    public final String givenName;
    public final String email;
    public final String idToken;
    /** Photo URL, or null. */
    public final String photoUrl;

    public GoogleSignInAccount(String id, String givenName, String email, String idToken, String photoUrl) {
        this.id = id;
        this.givenName = givenName;
        this.email = email;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }
}
