/*
 * Volley error listener for exam requests; the constructor ignores the activity and
 * onErrorResponse is empty, so failures have no effect.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.exam;

//Error Handler for Exam Requests
public class ExamErrorHandler implements Response.ErrorListener {

    public ExamErrorHandler(exam activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
