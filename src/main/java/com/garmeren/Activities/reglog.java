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
import c.e.a.a.b.a.d.c_2;
import c.e.a.a.b.a.d.d.g;
import c.e.a.a.b.a.d.d.i;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sign-in screen built on GoogleApiClient. The connection-failure callback a(...) only writes a
 * debug log line.
 */
public class reglog extends Activity implements GoogleApiClient.c_2 {
    public GoogleApiClient googleApiClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 must match the request code passed to startActivityForResult in the sign-in button
        // listener. Other codes go only to super.
        if (requestCode == 100) {
            if ((g) c.e.a.a.b.a.a_2.f == null) {
                throw null;
            }
            c_2 result = i.a(data);
            // On success the account fields go to the server. Otherwise result.b.toString() is
            // shown in a long toast.
            if (result.b.d()) {
                GoogleSignInAccount account = result.c;

                String ext_id = account.l;
                String ext_firstname = account.m;
                String ext_email = account.e;
                String ext_accesstoken = account.c_4;
                // For ext_id "ab" and ext_firstname "cd", ext_name is "ab cd", which is encoded
                // below as "ab+cd".
                String ext_name = ext_id + " " + ext_firstname;
                // String.valueOf turns a null account.g into the text "null" rather than throwing.
                String ext_image = String.valueOf(account.g);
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
                Toast.makeText(getApplicationContext(), result.b.toString(), Toast.LENGTH_LONG).show();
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
        GoogleSignInOptions baseOptions = GoogleSignInOptions.q;
        new HashSet<>();
        new HashMap<>();
        k.i.a(baseOptions);
        Set scopes = new HashSet<>(baseOptions.c);
        boolean requestServerAuthCode = baseOptions.f;
        boolean forceRefreshToken = baseOptions.g;
        boolean requestIdToken = baseOptions.e;
        String serverClientId = baseOptions.h;
        Account account = baseOptions.d;
        String hostedDomain = baseOptions.i_2;
        Map<Integer, c.e.a.a.b.a.d.d.a_2> extensions = GoogleSignInOptions.a(baseOptions.j);
        String logSessionId = baseOptions.k_3;
        // Scope m is always added, so the scope set is never empty from here on.
        scopes.add(GoogleSignInOptions.m);
        // When scopes p and o are both present, o is dropped so only p stays.
        if (scopes.contains(GoogleSignInOptions.p) && scopes.contains(GoogleSignInOptions.o)) {
            scopes.remove(GoogleSignInOptions.o);
        }
        // Scopes can't be empty at this point, so n is added whenever requestIdToken is true.
        if (requestIdToken && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.n);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, requestIdToken, requestServerAuthCode, forceRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        GoogleApiClient.a_2 builder = new GoogleApiClient.a_2(this);
        c.e.a.a.d.m.m.h activityWrapper = new c.e.a.a.d.m.m.h(this);
        k.i.a(true, "clientId must be non-negative");
        builder.i_2 = 0;
        builder.j = this;
        builder.h = activityWrapper;
        c.e.a.a.d.m.a_2 api = c.e.a.a.b.a.a_2.e;
        k.i.b(api, "Api must not be null");
        k.i.b(options, "Null options are not permitted for this Api");
        // The options are registered under api, and the scopes api.a.a returns go into both
        // builder sets. All of this happens before builder.a() builds the client.
        builder.g.put(api, options);
        List addedScopes = api.a.a(options);
        builder.b_4.addAll(addedScopes);
        builder.a.addAll(addedScopes);
        googleApiClient = builder.a();
        // The client is assigned and connected before the sign-in listener exists, so a click
        // always finds googleApiClient set.
        googleApiClient.connect();
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.e.a.a.b.a.d.a_2 signInApi = c.e.a.a.b.a.a_2.f;
                GoogleApiClient googleApiClient = reglog.this.googleApiClient;
                g signInResultFuture = (g) signInApi;
                if (signInResultFuture == null) {
                    throw null;
                }
                Intent intent = i.a(googleApiClient.a(), googleApiClient.a(c.e.a.a.b.a.a_2.b_4).D);
                reglog.this.startActivityForResult(intent, 100);

            }
        });
    }

    @Override
    public void a(c.e.a.a.d.b_2 connectionResult) {
        Log.d("Logger", "onConnectionFailed : Fail");
    }
}
