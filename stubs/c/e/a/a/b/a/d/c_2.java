// Stand-in for Google Play services' GoogleSignInResult (not available here): a status and, on success, the account.
package c.e.a.a.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class c_2 {
    public static class Status {
        public static final int SUCCESS = 0;
        public static final int SIGN_IN_FAILED = 12500;
        public static final int SIGN_IN_CANCELLED = 12501;

        public final int a;
        public final String b;

        public Status(int code, String message) {
            this.a = code;
            this.b = message;
        }

        /** True on success. */
        public boolean d() {
            return a == SUCCESS;
        }

        @Override
        public String toString() {
            String name = a == SUCCESS ? "SUCCESS" : a == SIGN_IN_CANCELLED ? "SIGN_IN_CANCELLED"
                    : a == SIGN_IN_FAILED ? "SIGN_IN_FAILED" : String.valueOf(a);
            return "Status{statusCode=" + name + ", message=" + b + "}";
        }
    }

    public final Status b;
    public final GoogleSignInAccount c;

    public c_2(Status status, GoogleSignInAccount account) {
        this.b = status;
        this.c = account;
    }
}
