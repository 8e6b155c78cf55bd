/*
 * Volley error callback for the favquestions screen; it ignores every error and keeps no reference
 * to the activity.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.favquestions;

public class FavQuestionsErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    public FavQuestionsErrorListener(favquestions favQuestions) {
    }
}
