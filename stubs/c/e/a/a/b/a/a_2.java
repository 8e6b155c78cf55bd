// Stand-in for Google Play services' Auth entry point (not available here): the sign-in Api, its client key and the sign-in api object.
package c.e.a.a.b.a;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public class a_2 {
    /** Key under which the client for Api e is looked up (GoogleApiClient.a(key)). */
    public static final Object b_4 = new Object();
    public static final c.e.a.a.d.m.a_2 e = new c.e.a.a.d.m.a_2("Auth.GOOGLE_SIGN_IN_API",
            options -> new ArrayList<>(((GoogleSignInOptions) options).c), b_4);
    public static final c.e.a.a.b.a.d.a_2 f = new c.e.a.a.b.a.d.d.g();
}
