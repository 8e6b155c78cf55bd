// Stand-in for Google Play services' ConnectionResult (not available here): nothing makes one, as connecting never fails.
package com.google.android.gms.common;

public class ConnectionResult {
}
