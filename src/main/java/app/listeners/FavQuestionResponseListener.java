/*
 * Volley success callback for favorite toggles on the favquestions screen; it keeps no state and
 * discards every response body.
 */
package app.listeners;

import com.android.volley.Response;
import com.garmeren.Activities.favquestions;

public class FavQuestionResponseListener implements Response.Listener<String> {
    public FavQuestionResponseListener(favquestions activity) {
    }

    @Override
    public void onResponse(String result) {
    }
}
