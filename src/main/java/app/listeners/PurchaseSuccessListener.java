/*
 * On a successful Volley response after a purchase, stores "1" under the key "satinalma" through
 * i.a on the application context, then shows a long toast. The response body is not read.
 */
package app.listeners;

import android.widget.Toast;

import b.b.k.k.i;

import com.android.volley.Response;
import com.garmeren.Activities.buyitem;
import com.garmeren.R;

public class PurchaseSuccessListener implements Response.Listener<String> {
    public final buyitem activity;

    public PurchaseSuccessListener(buyitem activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        i.a(activity.getApplicationContext(), "satinalma", "1");
        Toast.makeText(activity, activity.getString(R.string.satinalindi), Toast.LENGTH_LONG).show();
    }
}
