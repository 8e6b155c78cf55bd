package app.core.models;

/**
 * A notification of the notifications list; icon is an image address.
 */
public class NotificationItem {
    public String message, icon, date, title;
}
