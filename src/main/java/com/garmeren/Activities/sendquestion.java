/*
 * Collects a question, five option texts and a chosen answer label, checks the question and the
 * first three options, then sends all of them in one Volley GET request whose URL string comes
 * from k.i.a. The answer label is filled through a single-choice dialog, and the msg field of the
 * reply picks which toast appears. selectedAnswer starts at 0 and goes out as chk1, while two
 * ToggleCheckListener instances receive this activity. The bottom bar icons, the back arrow, the
 * settings icon and the back key each pass this activity and a target class to k.i.a.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.k;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.listeners.ToggleCheckListener;

import com.garmeren.R;

import org.json.JSONException;
import org.json.JSONObject;

public class sendquestion extends Activity {

    public TextView titleView;
    public ImageView backButton;

    public EditText questionInput;
    public EditText option1Input;
    public EditText option2Input;
    public EditText option3Input;
    public EditText option4Input;
    public EditText option5Input;
    public TextView trueAnswerView;
    public TextView sendView;

    public TextView checkView;
    public ImageView checkImage;
    /**
     * Starts at 0 and is sent as the chk1 parameter of the send request; no method in this class
     * writes it after that, and it is public, so its value at send time can also be set by code
     * that holds the activity.
     */
    public int selectedAnswer = 0;
    public ImageView settingsButton;

    @Override
    public void onBackPressed() {
        // Same call as the back arrow and the settings icon make: each passes this activity,
        // settings.class and an empty extras array to k.i.a.
        k.i.a(this, settings.class, new String[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendquestion);

        // The four bottom bar icons pass MainActivity, categories, konucategories and marketpage,
        // in that order, to k.i.a; settings and urunlerim wire the same icons to the same classes.
        ImageView barMain = findViewById(R.id.bar_main);
        ImageView barCategories = findViewById(R.id.bar_categories);
        ImageView barLeaderboard = findViewById(R.id.bar_leaderboard);
        ImageView barProfile = findViewById(R.id.bar_profile);

        barMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(sendquestion.this, MainActivity.class, new String[0]);
            }
        });

        barCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(sendquestion.this, categories.class, new String[0]);
            }
        });

        barLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(sendquestion.this, konucategories.class, new String[0]);
            }
        });

        barProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(sendquestion.this, marketpage.class, new String[0]);
            }
        });

        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);

        questionInput = findViewById(R.id.ques);
        option1Input = findViewById(R.id.opt1);
        option2Input = findViewById(R.id.opt2);
        option3Input = findViewById(R.id.opt3);
        option4Input = findViewById(R.id.opt4);
        option5Input = findViewById(R.id.opt5);
        trueAnswerView = findViewById(R.id.trueans);
        sendView = findViewById(R.id.send);

        checkView = findViewById(R.id.tv_check);
        checkImage = findViewById(R.id.img_check);

        // Each setTypeface call gets a new value from k.i with the application context: the title
        // uses e, the question, option fields and answer label use c, and the send and check
        // labels use d.
        titleView.setTypeface(k.i.e(getApplicationContext()));

        questionInput.setTypeface(k.i.c(getApplicationContext()));
        option1Input.setTypeface(k.i.c(getApplicationContext()));
        option2Input.setTypeface(k.i.c(getApplicationContext()));
        option3Input.setTypeface(k.i.c(getApplicationContext()));
        option4Input.setTypeface(k.i.c(getApplicationContext()));
        option5Input.setTypeface(k.i.c(getApplicationContext()));
        trueAnswerView.setTypeface(k.i.c(getApplicationContext()));
        sendView.setTypeface(k.i.d(getApplicationContext()));

        checkView.setTypeface(k.i.d(getApplicationContext()));

        // The check label and its image each get their own ToggleCheckListener holding this
        // activity, so a tap on either one reaches the same activity instance.
        checkView.setOnClickListener(new ToggleCheckListener(this));
        checkImage.setOnClickListener(new ToggleCheckListener(this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(sendquestion.this, settings.class, new String[0]);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(sendquestion.this, settings.class, new String[0]);
            }
        });

        trueAnswerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. It lists the five option letters from string
                // resources, and picking one copies that label into trueAnswerView. The label
                // text, not a row index, is what goes out later as the answer parameter.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(sendquestion.this);
                alertDialog.setTitle(getString(R.string.dogrucevabisecin));

                final ArrayAdapter<String> choices = new ArrayAdapter<String>(sendquestion.this,
                        android.R.layout.select_dialog_singlechoice);

                choices.add(getString(R.string.asikki));
                choices.add(getString(R.string.bsikki));
                choices.add(getString(R.string.csikki));
                choices.add(getString(R.string.dsikki));
                choices.add(getString(R.string.esikki));

                // Cancel only dismisses the dialog, so the label keeps whatever it showed before.
                alertDialog.setNegativeButton(getString(R.string.iptal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.setAdapter(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // which is the tapped row's position, 0 to 4, matching the order of
                            // the five add calls above, so getItem returns the label of that row.
                            String chosen = choices.getItem(which);
                            trueAnswerView.setText(chosen);
                        } catch (SecurityException e) {
                        }
                    }
                });

                alertDialog.show();
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && stops at the first field that fails, so only that field shows an error; for
                // example, an empty question stops the check before option1 is read. Options four
                // and five and the answer label are not checked and are sent exactly as they
                // stand, empty or not.
                if(validateField(sendquestion.this, questionInput)
                        && validateField(sendquestion.this, option1Input)
                        && validateField(sendquestion.this, option2Input)
                        && validateField(sendquestion.this, option3Input)) {
                    // Every value goes into the alternating key/value array that k.i.a turns into
                    // the GET URL string, with the apicode taken from k.i.d. The request is added
                    // to the RequestQueue that k.i.l returns, and the input fields keep their text
                    // after sending.
                    k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET, k.i.a("sendquestion", new String[] {
                            "apicode", k.i.d(getApplicationContext(), "apicode"),
                            "question", questionInput.getText().toString(),
                            "opt1", option1Input.getText().toString(),
                            "opt2", option2Input.getText().toString(),
                            "opt3", option3Input.getText().toString(),
                            "opt4", option4Input.getText().toString(),
                            "opt5", option5Input.getText().toString(),
                            "chk1", String.valueOf(selectedAnswer),
                            "answer", trueAnswerView.getText().toString()
                    }), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // msg is read as a string and parsed as an int. A value of 1 shows
                                // the sent toast, and any other number shows the not-sent toast.
                                int status = Integer.parseInt(jsonObject.getString("msg"));
                                if(status == 1) {
                                    Toast.makeText(sendquestion.this, getString(R.string.sorugonderildi), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(sendquestion.this, getString(R.string.sorugonderilmedi), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON object, or one without msg, ends here
                                // with the same not-sent toast.
                                Toast.makeText(sendquestion.this, getString(R.string.sorugonderilmedi), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP errors also show the not-sent toast. Nothing
                            // retries the request, so the user has to tap send again.
                            Toast.makeText(sendquestion.this, getString(R.string.sorugonderilmedi), Toast.LENGTH_SHORT).show();
                        }
                    }));
                }
            }
        });
    }

    /**
     * Trims the text first, so a field holding only spaces counts as empty. Empty text sets the
     * required-field error and fewer than five characters sets the min-5 error; both errors are
     * shown on the field itself and return false. Example: "  abc " trims to "abc", length 3, so
     * min5karakter is set and false returned, while "abcde" passes. The activity argument only
     * supplies the string resources.
     */
    public static boolean validateField(sendquestion sq, EditText ck) {
        String value = ck.getText().toString().trim();
        if (value.isEmpty()) {
            ck.setError(sq.getString(R.string.zorunlualan));
            return false;
        } else if (value.length() < 5) {
            ck.setError(sq.getString(R.string.min5karakter));
            return false;
        }
        return true;
    }
}
