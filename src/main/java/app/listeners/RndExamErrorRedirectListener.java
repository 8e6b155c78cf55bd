/*
 * Volley error callback for rndexam: any failed request passes the activity, the rndcategories
 * class and an empty String array to k.i.a.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garmeren.Activities.rndcategories;
import com.garmeren.Activities.rndexam;

public class RndExamErrorRedirectListener implements Response.ErrorListener {

    public final rndexam rndExam;

    @Override
    public void onErrorResponse(VolleyError error) {
        b.b.k.k.i.a(rndExam, rndcategories.class, new String[0]);
    }

    public RndExamErrorRedirectListener(rndexam rndExam) {
        this.rndExam = rndExam;
    }
}
