/*
 * Starts an in-app purchase when an unpurchased row of the buyitem list is tapped. The row's id is
 * stored on the activity. A payload made from the product type, the product id and a random UUID
 * is passed to the billing processor. A single-product SKU details query is then sent through the
 * processor's billing client with a k callback. When the processor is not connected, the tap only
 * asks it to connect again, so the user has to tap once more after it connects.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import c.b.a.a.a.j;
import c.b.a.a.a.k;

import com.android.billingclient.api.SkuDetailsParams;
import com.garmeren.Activities.buyitem;

import java.util.ArrayList;
import java.util.UUID;

public class BuyItemClickListener implements AdapterView.OnItemClickListener {
    public final buyitem.ListLoader holder;

    public BuyItemClickListener(buyitem.ListLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose purchased flag is exactly the string "0" react; any other value,
        // including "1", makes the tap do nothing.
        if (holder.activity.bolum.get(position).purchased.equals("0")) {

            buyitem activity = holder.activity;

            // Recorded on the activity before anything else, so it is set even when the purchase
            // attempt below fails.
            activity.iabid = activity.bolum.get(position).id;
            j bp = activity.bp;
            final String productId = activity.bolum.get(position).productId;

            if (bp.e() && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("inapp")) {
                if (TextUtils.isEmpty(productId)) {
                    bp.b(106, null);
                } else {
                    try {
                        // For productId "p1" the payload becomes "inapp:p1:" followed by a random
                        // UUID, so each tap yields a distinct payload.
                        String purchaseToken = "inapp" + ":" + productId;
                        bp.b(purchaseToken + ":" + UUID.randomUUID().toString());

                        ArrayList<String> newProductIdList = new ArrayList<>();
                        newProductIdList.add(productId);
                        ArrayList<String> newProductIdListCopy = new ArrayList<>(newProductIdList);
                        SkuDetailsParams params = new SkuDetailsParams();
                        params.a = ("inapp");
                        params.b = (newProductIdListCopy);

                        bp.c_4.a(params, new k(bp, activity, null));
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in purchase", e);
                        // Any exception while starting is passed to the processor's handler as
                        // code 110 with the exception.
                        bp.b(110, e);
                    }
                }
            } else if (!bp.e()) {
                // f() reconnects the billing client; the tapped product is not retried afterwards.
                bp.f();
            }
        }
    }
}
