// Stand-in for the OneSignal push SDK (not available here): keeps what the app sends in public static fields; nothing is sent anywhere.
package c.f;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class e2 {
    /** How a notification is shown while the app is open. */
    public enum u {
        Notification
    }

    /** Handler for a received or opened notification; nothing is received here, so none is called. */
    public interface Handler {
    }

    /** Start-up settings built by d(context). */
    public static class i {
        public Context a;
        public Handler b;
        public Handler c_4;
        public boolean g;
        public boolean i;
        public u j = u.Notification;
    }

    /** The current start-up settings. */
    public static i L = new i();
    /** What the app passed to start: null until a(context, ...) is called. */
    public static String appId;
    public static String googleProjectNumber;
    public static boolean started;
    /** Tags the app sent, by key. */
    public static final Map<String, String> tags = new LinkedHashMap<>();
    /** Whether notifications are switched on. */
    public static boolean subscribed = true;

    public static i d(Context context) {
        i settings = new i();
        settings.a = context;
        return settings;
    }

    public static void a(Context context, String projectNumber, String oneSignalAppId, Handler opened, Handler received) {
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
        started = true;
    }

    public static void a(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    public static void a(boolean enabled) {
        subscribed = enabled;
    }
}
