// Stand-in for the in-app billing processor (not available here): connects the stand-in billing client; it never reports a purchase.
package c.b.a.a.a;

import android.content.Context;

import com.android.billingclient.api.BillingClientImpl;

public class j {
    /** Callbacks of the app: a(code, error) a failure or unpaid attempt, b() ready, a(id, details) bought, e() history restored. */
    public interface h {
        void a(int code, Throwable error);

        void b();

        void a(String productId, n details);

        void e();
    }

    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public final Context a;
    public final h handler;
    public BillingClientImpl c_4;

    public j(Context context, String licenceKey, h handler) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
    }

    /** Initialises: connects the billing client, then calls handler.b(). */
    public void d() {
        c_4 = new BillingClientImpl(a);
        c_4.a(() -> handler.b());
    }

    /** True once connected. */
    public boolean e() {
        return c_4 != null && c_4.a == BillingClientImpl.CONNECTED;
    }

    /** Connects again. */
    public void f() {
        d();
    }

    public void b(String purchasePayload) {
    }

    /** Reports an error (or an unpaid attempt) to the handler. */
    public void b(int code, Throwable error) {
        handler.a(code, error);
    }
}
