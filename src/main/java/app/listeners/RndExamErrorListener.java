/*
 * Volley error callback for the rndexam screen; it discards every error and keeps no reference.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.rndexam;

public class RndExamErrorListener implements Response.ErrorListener {
    public RndExamErrorListener(rndexam rndExam) { }

    @Override public void onErrorResponse(VolleyError error) { }
}
