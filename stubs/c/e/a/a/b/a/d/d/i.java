// Stand-in for Google Play services' sign-in helper (not available here): builds the sign-in Intent and reads the account back from the result Intent's extras.
package c.e.a.a.b.a.d.d;

import android.content.Context;
import android.content.Intent;

import c.e.a.a.b.a.d.c_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public class i {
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

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(options.c));
        return intent;
    }

    public static c_2 a(Intent data) {
        if (data == null || data.getBooleanExtra(EXTRA_CANCELLED, false)) {
            return new c_2(new c_2.Status(c_2.Status.SIGN_IN_CANCELLED, "sign-in cancelled"), null);
        }
        String id = data.getStringExtra(EXTRA_ID);
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (id == null && email == null) {
            return new c_2(new c_2.Status(c_2.Status.SIGN_IN_FAILED, "no account in the result"), null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra(EXTRA_NAME), email,
                data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_PHOTO));
        return new c_2(new c_2.Status(c_2.Status.SUCCESS, null), account);
    }
}
