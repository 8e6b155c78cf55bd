// Stand-in for Google Play services' Api descriptor (not available here): a client key and the scopes its options ask for.
package com.google.android.gms.common.api;

import java.util.List;

public class Api {
    /** Gives the scopes a set of options for this Api asks for. */
    public interface Scopes {
        List<String> getImpliedScopes(Object options);
    }

    public final Scopes scopes;
    public final Object clientKey;

    public Api(String name, Scopes scopes, Object clientKey) {
        this.scopes = scopes;
        this.clientKey = clientKey;
    }
}
