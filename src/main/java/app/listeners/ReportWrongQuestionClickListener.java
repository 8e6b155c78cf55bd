/*
 * Lets the user report the rndexam screen's current question as faulty. A click opens a
 * single-choice dialog listing the hatalisecenekler string array. Picking an entry sends a GET
 * request whose address k.i.a builds from the stored apicode, the exam's questionId and the chosen
 * text as umsg. A reply whose msg is 1 shows the hatalitesekkur toast.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.rndexam;
import com.garmeren.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportWrongQuestionClickListener implements View.OnClickListener {
    public final rndexam rndExam;

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(rndExam);
        builder.setTitle(rndExam.getString(R.string.hatalisorubildirimi));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(rndExam, android.R.layout.select_dialog_singlechoice);
        adapter.addAll(rndExam.getResources().getStringArray(R.array.hatalisecenekler));

        // Cancel only closes the dialog, and nothing is sent.
        builder.setNegativeButton(rndExam.getString(R.string.iptal), (dialog, which) -> dialog.dismiss());

        // With setAdapter, a single tap picks an entry and closes the dialog, so one tap sends one
        // report; which is the index of the tapped row.
        builder.setAdapter(adapter, (dialog, which) -> {
            try {
                String strName = adapter.getItem(which);

                // questionId is read when the option is picked, not when the dialog was opened.
                b.b.k.k.i.l(rndExam.getApplicationContext()).add(new StringRequest(Request.Method.GET,
                        b.b.k.k.i.a("wrongques", new String[]{"apicode", b.b.k.k.i.d(rndExam.getApplicationContext(), "apicode"), "question", rndExam.questionId, "umsg", strName}),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsoncoin = new JSONObject(response);

                                    // Only a msg of 1 gives feedback; other replies and network
                                    // errors pass silently.
                                    if (Integer.parseInt(jsoncoin.getString("msg")) == 1) {
                                        Toast.makeText(rndExam, rndExam.getString(R.string.hatalitesekkur), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (JSONException ignored) { }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) { }
                }));
            } catch (SecurityException ignored) { }
        });

        builder.show();
    }

    public ReportWrongQuestionClickListener(rndexam rndExam) {
        this.rndExam = rndExam;
    }
}
