// Stand-in for Google Play services' GoogleSignInAccount (not available here): the signed-in user.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** Account id. */
    public final String l;
    /** Given name. */
    public final String m;
    public final String e;
    /** Id token. */
    public final String c_4;
    /** Photo URL, or null. */
    public final String g;

    public GoogleSignInAccount(String id, String givenName, String email, String idToken, String photoUrl) {
        this.l = id;
        this.m = givenName;
        this.e = email;
        this.c_4 = idToken;
        this.g = photoUrl;
    }
}
