package com.garmeren.Activities;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import b.b.k.k;

import app.listeners.LoginResponseHandler;
import app.listeners.LoginErrorHandler;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.LifecycleActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sign-in screen built on GoogleApiClient. The connection-failure callback onConnectionFailed only
 * writes a debug log line.
 */
public class reglog extends Activity implements GoogleApiClient.OnConnectionFailedListener {
    public GoogleApiClient googleApiClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 must match the request code passed to startActivityForResult in the sign-in button
        // listener. Other codes go only to super.
        if (requestCode == 100) {
            if (Auth.GoogleSignInApi == null) {
                throw null;
            }
            GoogleSignInResult result = SignInHelper.getSignInResultFromIntent(data);
            // On success the account fields go to the server. Otherwise result.status.toString() is
            // shown in a long toast.
            if (result.status.isSuccess()) {
                GoogleSignInAccount account = result.signInAccount;

                String ext_id = account.id;
                String ext_firstname = account.givenName;
                String ext_email = account.email;
                String ext_accesstoken = account.idToken;
                // For ext_id "ab" and ext_firstname "cd", ext_name is "ab cd", which is encoded
                // below as "ab+cd".
                String ext_name = ext_id + " " + ext_firstname;
                // String.valueOf turns a null account.photoUrl into the text "null" rather than throwing.
                String ext_image = String.valueOf(account.photoUrl);
                try {
                    // URL-encoding keeps spaces and "@" from breaking the query, e.g. "a@b"
                    // becomes "a%40b". A missing email or token goes as the text "null", as the
                    // image does.
                    ext_email = URLEncoder.encode(String.valueOf(ext_email), "utf-8");
                    ext_accesstoken = URLEncoder.encode(String.valueOf(ext_accesstoken), "utf-8");
                    ext_name = URLEncoder.encode(ext_name, "utf-8");
                    ext_image = URLEncoder.encode(ext_image, "utf-8");
                } catch (Exception e) {
                }
                // The access token is sent under "password" and the combined name under
                // "username".
                k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET, k.i.a("loginviagoogle", new String[]{"email", ext_email, "password", ext_accesstoken, "username", ext_name, "avatar", ext_image}), new LoginResponseHandler(this), new LoginErrorHandler(this)));
            } else {
                Toast.makeText(getApplicationContext(), result.status.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reglog);
        // Build the sign-in options from the base options
        GoogleSignInOptions baseOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        k.i.a(baseOptions);
        Set scopes = new HashSet<>(baseOptions.scopes);
        boolean requestServerAuthCode = baseOptions.serverAuthCodeRequested;
        boolean forceRefreshToken = baseOptions.forceCodeForRefreshToken;
        boolean requestIdToken = baseOptions.idTokenRequested;
        String serverClientId = baseOptions.serverClientId;
        Account account = baseOptions.account;
        String hostedDomain = baseOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionMap(baseOptions.extensions);
        String logSessionId = baseOptions.logSessionId;
        // The profile scope is always added, so the scope set is never empty from here on.
        scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
        // When the games and openid scopes are both present, openid is dropped so only games stays.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES) && scopes.contains(GoogleSignInOptions.SCOPE_OPEN_ID)) {
            scopes.remove(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // Scopes can't be empty at this point, so email is added whenever requestIdToken is true.
        if (requestIdToken && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, requestIdToken, requestServerAuthCode, forceRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        LifecycleActivity activityWrapper = new LifecycleActivity(this);
        k.i.a(true, "clientId must be non-negative");
        builder.clientId = 0;
        builder.unresolvedConnectionFailedListener = this;
        builder.lifecycleActivity = activityWrapper;
        Api api = Auth.GOOGLE_SIGN_IN_API;
        k.i.b(api, "Api must not be null");
        k.i.b(options, "Null options are not permitted for this Api");
        // The options are registered under api, and the scopes api.scopes.getImpliedScopes returns
        // go into both builder sets. All of this happens before builder.build() builds the client.
        builder.apis.put(api, options);
        List addedScopes = api.scopes.getImpliedScopes(options);
        builder.impliedScopes.addAll(addedScopes);
        builder.requiredScopes.addAll(addedScopes);
        googleApiClient = builder.build();
        // The client is assigned and connected before the sign-in listener exists, so a click
        // always finds googleApiClient set.
        googleApiClient.connect();
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInApi signInApi = Auth.GoogleSignInApi;
                GoogleApiClient googleApiClient = reglog.this.googleApiClient;
                if (signInApi == null) {
                    throw null;
                }
                Intent intent = SignInHelper.getSignInIntent(googleApiClient.getContext(), googleApiClient.getClient(Auth.GOOGLE_SIGN_IN_CLIENT_KEY).options);
                reglog.this.startActivityForResult(intent, 100);

            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("Logger", "onConnectionFailed : Fail");
    }
}
