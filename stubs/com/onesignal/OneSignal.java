// Stand-in for the OneSignal push SDK (not available here): keeps what the app sends in public static fields; nothing is sent anywhere.
package com.onesignal;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneSignal {
    /** How a notification is shown while the app is open. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Handlers for an opened or a received notification; nothing is received here, so none is called. */
    public interface NotificationOpenedHandler {
    }

    public interface NotificationReceivedHandler {
    }

    /** Start-up settings built by startInit(context). */
    public static class Builder {
        public Context mContext;
        public NotificationOpenedHandler mNotificationOpenedHandler;
        public NotificationReceivedHandler mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption = OSInFocusDisplayOption.Notification;
    }

    /** The current start-up settings. */
    public static Builder mInitBuilder = new Builder();
    /** What the app passed to start: null until init(context, ...) is called. */
    public static String appId;
    public static String googleProjectNumber;
    public static boolean started;
    /** Tags the app sent, by key. */
    public static final Map<String, String> tags = new LinkedHashMap<>();
    /** Whether notifications are switched on. */
    public static boolean subscribed = true;

    public static Builder startInit(Context context) {
        Builder settings = new Builder();
        settings.mContext = context;
        return settings;
    }

    public static void init(Context context, String projectNumber, String oneSignalAppId,
                            NotificationOpenedHandler opened, NotificationReceivedHandler received) {
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
        started = true;
    }

    public static void sendTag(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    public static void setSubscription(boolean enabled) {
        subscribed = enabled;
    }
}
