/*
 * Lets the user report the current favorite question as wrong by choosing a reason from a
 * single-choice dialog. Choosing an item queues a GET request whose address i.a builds from
 * "wrongques" and the stored apicode, the question id and the chosen reason text. A JSON reply
 * whose msg field parses to 1 shows a thank-you toast. Network errors, replies that are not JSON
 * and security exceptions are all dropped without any feedback to the user.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import b.b.k.k.i;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.favquestions;
import com.garmeren.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportWrongAnswerListener implements View.OnClickListener {
    public final favquestions activity;

    public ReportWrongAnswerListener(favquestions favQuestions) {
        this.activity = favQuestions;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder hatadialog = new AlertDialog.Builder(activity);
        hatadialog.setTitle(activity.getString(R.string.hatalisorubildirimi));

        // The reasons come from the hatalisecenekler string array resource and are shown with the
        // platform single-choice row layout.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.addAll(activity.getResources().getStringArray(R.array.hatalisecenekler));

        hatadialog.setNegativeButton(activity.getString(R.string.iptal), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; no request is sent.
                dialog.dismiss();
            }
        });

        hatadialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // which is the tapped row's position in the adapter, so it maps directly to
                    // the reason text sent as umsg.
                    String strName = arrayAdapter.getItem(which);
                    // The request is added to the queue that i.l returns for the application
                    // context. The apicode is read through i.d at the moment of the tap, not when
                    // the dialog is built.
                    i.l(activity.getApplicationContext()).add(
                            new StringRequest(
                                    Request.Method.GET,
                                    i.a("wrongques",
                                            new String[]{
                                                    "apicode", i.d(activity.getApplicationContext(), "apicode"),
                                                    "question", activity.questionID,
                                                    "umsg", strName
                                            }
                                    ),
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String result) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(result);
                                                // Only a msg that parses to 1 shows the toast; any
                                                // other number leaves the screen silent.
                                                if (Integer.parseInt(jsonObject.getString("msg")) == 1) {
                                                    Toast.makeText(activity, activity.getString(R.string.hatalitesekkur), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        // Request failures are dropped here, so the user sees no
                                        // message when the report cannot be sent.
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {
                                        }
                                    })
                    );
                } catch (java.lang.SecurityException e) {
                }
            }
        });
        // The dialog and its adapter are built anew on every click, so the reason list is refilled
        // each time.
        hatadialog.show();
    }
}
