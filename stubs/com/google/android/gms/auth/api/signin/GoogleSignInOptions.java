// Stand-in for Google Play services' GoogleSignInOptions (not available here): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No equals or hashCode here, so two equal option sets compare unequal, unlike Google's class,
 * which compares their fields.
 */
public class GoogleSignInOptions {
    public static final String SCOPE_PROFILE = "profile";
    public static final String SCOPE_EMAIL = "email";
    public static final String SCOPE_OPEN_ID = "openid";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";
    /** The default options: profile only. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(SCOPE_PROFILE)),
            null, false, false, false, null, null, new HashMap<>(), null);

    /**
     * Scopes are plain strings here; Google's class holds Scope objects.
     */
    public final ArrayList<String> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<String> scopes, Account account, boolean requestIdToken,
            boolean requestServerAuthCode, boolean forceRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = requestIdToken;
        this.serverAuthCodeRequested = requestServerAuthCode;
        this.forceCodeForRefreshToken = forceRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** Indexes extensions by their type; nothing here makes an extension, so there are none to index. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionMap(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        return new HashMap<>();
    }
}
