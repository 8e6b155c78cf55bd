// Stand-in for Google Play services' sign-in options extension (not available here): nothing here makes one.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
}
