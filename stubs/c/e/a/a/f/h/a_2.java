// Stand-in for Play Billing's logging helper (not available here): writes to android.util.Log.
package c.e.a.a.f.h;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
