/*
 * Lets the user report a faulty exam question. A click shows a single-choice dialog listing the
 * hatalisecenekler string array, with a cancel button. Picking an entry sends a "wrongques" GET
 * request carrying the stored api code, the activity's questionId and the picked label as "umsg".
 * A reply whose msg field is 1 shows a thank-you toast; any other reply, JSON error or network
 * failure passes silently.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import b.b.k.k.i;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.exam;
import com.garmeren.R;

import org.json.JSONException;
import org.json.JSONObject;

//Report Question OnClick Listener
public class ExamReportClickListener implements View.OnClickListener {
    public final exam activity;

    public ExamReportClickListener(exam activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle(activity.getString(R.string.hatalisorubildirimi));

        // Entries are added in array order, so the which index given to the item callback maps
        // straight back to the picked label through getItem.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
        String[] hatalisecenekler = activity.getResources().getStringArray(R.array.hatalisecenekler);
        arrayAdapter.addAll(hatalisecenekler);

        builderSingle.setNegativeButton(activity.getString(R.string.iptal), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // As with any list set through setAdapter, tapping an entry also closes the dialog.
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String strName = arrayAdapter.getItem(which);

                    // The request is queued on the object i.l returns, and its URL comes from i.a
                    // given the "wrongques" name and key-value pairs. A SecurityException raised
                    // while doing so is ignored.
                    i.l(activity.getApplicationContext()).add(new StringRequest(Method.GET, i.a("wrongques", "apicode", i.d(activity.getApplicationContext(), "apicode"), "question", activity.questionId, "umsg", strName), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // msg arrives as numeric text, and only the value 1 leads to the
                                // toast.
                                switch (Integer.valueOf(jsonObject.getString("msg"))) {
                                    case 1:
                                        Toast.makeText(activity, activity.getString(R.string.hatalitesekkur), Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        break;
                                }
                            } catch (JSONException ignored) {

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }));

                } catch (java.lang.SecurityException ignored) {

                }
            }
        });
        builderSingle.show();
    }
}
