/*
 * Volley error listener for the rndcategories activity; the constructor keeps nothing and
 * onErrorResponse is empty, so failures go unreported.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.rndcategories;

//Error Handler for the Random Categories Response
public class RandomCategoriesErrorHandler implements Response.ErrorListener {
    public RandomCategoriesErrorHandler(rndcategories activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
