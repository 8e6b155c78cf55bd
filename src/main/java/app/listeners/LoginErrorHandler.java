/*
 * Volley error listener for the reglog activity with an empty constructor and callback, so
 * failures are dropped.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.reglog;

public class LoginErrorHandler implements Response.ErrorListener {
    public LoginErrorHandler(reglog activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
