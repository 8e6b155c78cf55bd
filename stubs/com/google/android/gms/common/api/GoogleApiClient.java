// Stand-in for Google Play services' GoogleApiClient (not available here): keeps the options each Api was added with; connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    /** Connection-failure callback; the stand-in never fails to connect. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    /** The client of one Api: options is what it was added with. */
    public static class Client {
        public final GoogleSignInOptions options;

        Client(GoogleSignInOptions options) {
            this.options = options;
        }
    }

    public static class Builder {
        public final Context context;
        public int clientId = -1;
        public OnConnectionFailedListener unresolvedConnectionFailedListener;
        public LifecycleActivity lifecycleActivity;
        public final Map<Api, Object> apis = new HashMap<>();
        public final Set<String> impliedScopes = new HashSet<>();
        public final Set<String> requiredScopes = new HashSet<>();

        public Builder(Context context) {
            this.context = context;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final Builder builder;

    GoogleApiClient(Builder builder) {
        this.builder = builder;
    }

    public void connect() {
    }

    public Context getContext() {
        return builder.context;
    }

    /** The client for the Api whose client key is key; throws if that Api was not added. */
    public Client getClient(Object key) {
        for (Map.Entry<Api, Object> entry : builder.apis.entrySet()) {
            if (entry.getKey().clientKey == key) {
                return new Client((GoogleSignInOptions) entry.getValue());
            }
        }
        throw new IllegalArgumentException("Api for the given key was not added to this client");
    }
}
