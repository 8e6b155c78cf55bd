// Stand-in for Google Play services' GoogleSignInOptions (not available here): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import c.e.a.a.b.a.d.d.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final String m = "profile";
    public static final String n = "email";
    public static final String o = "openid";
    public static final String p = "https://www.googleapis.com/auth/games";
    /** The default options: profile only. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(m)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<String> c;
    public final Account d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final String h;
    public final String i_2;
    public final ArrayList<a_2> j;
    public final String k_3;

    public GoogleSignInOptions(int version, ArrayList<String> scopes, Account account, boolean requestIdToken,
            boolean requestServerAuthCode, boolean forceRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, a_2> extensions, String logSessionId) {
        this.c = scopes;
        this.d = account;
        this.e = requestIdToken;
        this.f = requestServerAuthCode;
        this.g = forceRefreshToken;
        this.h = serverClientId;
        this.i_2 = hostedDomain;
        this.j = new ArrayList<>(extensions.values());
        this.k_3 = logSessionId;
    }

    /** Indexes extensions by their type; nothing here makes an extension, so there are none to index. */
    public static Map<Integer, a_2> a(List<a_2> extensions) {
        return new HashMap<>();
    }
}
