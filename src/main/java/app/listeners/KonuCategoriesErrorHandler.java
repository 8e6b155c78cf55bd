/*
 * Volley error listener for the konucategories activity whose constructor and failure callback are
 * both empty, so errors are dropped.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.konucategories;

public class KonuCategoriesErrorHandler implements Response.ErrorListener {

    public KonuCategoriesErrorHandler(konucategories activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
