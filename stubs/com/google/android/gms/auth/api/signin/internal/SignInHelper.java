// Stand-in for Google Play services' sign-in helper (not available here): builds the sign-in Intent and reads the account back from the result Intent's extras.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class SignInHelper {
    /** Action of the sign-in Intent; nothing on the device handles it. */
    public static final String ACTION_SIGN_IN = "com.garmeren.stub.GOOGLE_SIGN_IN";
    /** Extras of the result Intent (Strings), and of the sign-in Intent (EXTRA_SCOPES). */
    public static final String EXTRA_ID = "signin.id";
    public static final String EXTRA_NAME = "signin.name";
    public static final String EXTRA_EMAIL = "signin.email";
    public static final String EXTRA_TOKEN = "signin.token";
    public static final String EXTRA_PHOTO = "signin.photo";
    /** Boolean extra: true when the user cancelled. */
    public static final String EXTRA_CANCELLED = "signin.cancelled";
    public static final String EXTRA_SCOPES = "signin.scopes";

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(options.scopes));
        return intent;
    }

    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getBooleanExtra(EXTRA_CANCELLED, false)) {
            return new GoogleSignInResult(new Status(Status.SIGN_IN_CANCELLED, "sign-in cancelled"), null);
        }
        String id = data.getStringExtra(EXTRA_ID);
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (id == null && email == null) {
            return new GoogleSignInResult(new Status(Status.SIGN_IN_FAILED, "no account in the result"), null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra(EXTRA_NAME), email,
                data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_PHOTO));
        return new GoogleSignInResult(new Status(Status.SUCCESS, null), account);
    }
}
