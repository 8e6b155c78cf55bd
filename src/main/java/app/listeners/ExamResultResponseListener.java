/*
 * Handles the server reply after an exam result is sent. The body is parsed as JSON and, only when
 * its msg field parses to 1, the examcount, examtrue, examfalse and fav values are passed with
 * their keys to k.i.a using the activity's application context.
 */
package app.listeners;

import com.android.volley.Response;
import com.garmeren.Activities.examresult;

import org.json.JSONObject;

public class ExamResultResponseListener implements Response.Listener<String> {

    public final examresult examResult;

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsoncoin = new JSONObject(response);

            // msg is read as a string and parsed; a missing field, bad JSON or non-numeric msg
            // throws and is swallowed by the outer catch.
            if (Integer.parseInt(jsoncoin.getString("msg")) == 1) {
                // İstatistik bilgilerini telefona yaz.

                b.b.k.k.i.a(examResult.getApplicationContext(), "examcount", jsoncoin.getString("examcount"));
                b.b.k.k.i.a(examResult.getApplicationContext(), "examtrue", jsoncoin.getString("examtrue"));
                b.b.k.k.i.a(examResult.getApplicationContext(), "examfalse", jsoncoin.getString("examfalse"));
                b.b.k.k.i.a(examResult.getApplicationContext(), "examfalse", jsoncoin.getString("examfalse"));
                b.b.k.k.i.a(examResult.getApplicationContext(), "fav", jsoncoin.getString("fav"));
            }
        } catch (Exception ignored) { }
    }

    public ExamResultResponseListener(examresult examResult) {
        this.examResult = examResult;
    }
}
