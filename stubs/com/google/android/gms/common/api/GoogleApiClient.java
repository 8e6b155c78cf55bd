// Stand-in for Google Play services' GoogleApiClient (not available here): keeps the options each Api was added with; connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    /** Connection-failure callback; the stand-in never fails to connect. */
    public interface c_2 {
        void a(c.e.a.a.d.b_2 connectionResult);
    }

    /** The client of one Api: D is the options it was added with. */
    public static class Client {
        public final GoogleSignInOptions D;

        Client(GoogleSignInOptions options) {
            this.D = options;
        }
    }

    public static class a_2 {
        public final Context context;
        public int i_2 = -1;
        public c_2 j;
        public c.e.a.a.d.m.m.h h;
        public final Map<c.e.a.a.d.m.a_2, Object> g = new HashMap<>();
        public final Set<String> b_4 = new HashSet<>();
        public final Set<String> a = new HashSet<>();

        public a_2(Context context) {
            this.context = context;
        }

        public GoogleApiClient a() {
            return new GoogleApiClient(this);
        }
    }

    private final a_2 builder;

    GoogleApiClient(a_2 builder) {
        this.builder = builder;
    }

    public void connect() {
    }

    public Context a() {
        return builder.context;
    }

    /** The client for the Api whose client key is key; throws if that Api was not added. */
    public Client a(Object key) {
        for (Map.Entry<c.e.a.a.d.m.a_2, Object> entry : builder.g.entrySet()) {
            if (entry.getKey().b == key) {
                return new Client((GoogleSignInOptions) entry.getValue());
            }
        }
        throw new IllegalArgumentException("Api for the given key was not added to this client");
    }
}
