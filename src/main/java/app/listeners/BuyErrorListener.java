/*
 * Receives Volley request errors for a buyitem screen; it keeps no reference and does nothing with
 * any error.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.buyitem;

public class BuyErrorListener implements Response.ErrorListener {
    public BuyErrorListener(buyitem activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
