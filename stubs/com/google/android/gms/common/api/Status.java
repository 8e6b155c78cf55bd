// Stand-in for Google Play services' Status (not available here): a status code and message.
package com.google.android.gms.common.api;

public class Status {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    public final int statusCode;
    public final String statusMessage;

    public Status(int code, String message) {
        this.statusCode = code;
        this.statusMessage = message;
    }

    /** True on success. */
    public boolean isSuccess() {
        // Only 0 counts here; Google's Status treats any code at or below 0 as success.
        return statusCode == SUCCESS;
    }

    @Override
    public String toString() {
        String name = statusCode == SUCCESS ? "SUCCESS" : statusCode == SIGN_IN_CANCELLED ? "SIGN_IN_CANCELLED"
                : statusCode == SIGN_IN_FAILED ? "SIGN_IN_FAILED" : String.valueOf(statusCode);
        return "Status{statusCode=" + name + ", message=" + statusMessage + "}";
    }
}
