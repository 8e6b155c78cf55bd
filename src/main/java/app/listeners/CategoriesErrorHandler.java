/*
 * Volley error listener for the categories activity whose constructor and failure callback both
 * have empty bodies, so errors pass silently.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.categories;

//Error handler for the Volley Response
public class CategoriesErrorHandler implements Response.ErrorListener {
    public CategoriesErrorHandler(categories activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
