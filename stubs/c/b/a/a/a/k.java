// Stand-in for the billing processor's product-details callback (not available here): there is no purchase screen, so every attempt ends unpaid.
package c.b.a.a.a;

import android.app.Activity;

import com.android.billingclient.api.BillingClientImpl;

import java.util.List;

public class k implements BillingClientImpl.DetailsListener {
    public static final int PRODUCT_NOT_FOUND = 101;

    public final j a;

    public k(j processor, Activity activity, String developerPayload) {
        this.a = processor;
    }

    @Override
    public void a(int responseCode, List<String> productIds) {
        if (responseCode != 0 || productIds.isEmpty()) {
            a.b(PRODUCT_NOT_FOUND, null);
        } else {
            a.b(j.BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        }
    }
}
