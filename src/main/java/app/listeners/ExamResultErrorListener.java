/*
 * Volley error callback for an examresult screen; it ignores every error and keeps no reference to
 * its argument.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.examresult;

public class ExamResultErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    public ExamResultErrorListener(examresult examResult) {
    }
}
