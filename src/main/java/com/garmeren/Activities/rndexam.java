/*
 * Runs a timed multiple-choice exam over a question list fetched from a server and shows one
 * question at a time. onCreate wires the views and, only when the intent carries both "limit" and
 * "cat", sends a GET StringRequest whose result and errors go to RndExamLoadListener and
 * RndExamErrorRedirectListener. Every listener gets this activity, so they share its public fields
 * (questions, index, the current question's fields and the counters) with the option handler.
 * showQuestion reads questions.get(index), so it needs a non-empty list and an index in range
 * before it runs. A self-reposting Handler runnable counts seconds until onDestroy removes it.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.k;

import app.listeners.PreviousExamQuestionListener;
import app.listeners.ToggleWebViewListener;
import app.listeners.ToggleExamFavoriteListener;
import app.listeners.RndExamLoadListener;
import app.listeners.RndExamErrorRedirectListener;
import app.listeners.ReportWrongQuestionClickListener;
import app.listeners.RndExamNextClickListener;
import app.models.Question;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.util.ArrayList;

public class rndexam extends Activity {
    /**
     * Navigation and action images; each gets its click listener in onCreate, and only when both
     * intent extras are present.
     */
    public ImageView nextButton;  public ImageView favButton;   public ImageView backButton;   public ImageView exitButton;
    /**
     * questions is filled after the request succeeds; questionHtml and the option texts are copied
     * from questions.get(index) by showQuestion.
     */
    public String limit;  public String category; public ArrayList<Question> questions;  public String questionHtml;
    public String optionAText;  public String optionBText;  public String optionCText;  public String optionDText;  public String optionEText; public String questionId;
    /**
     * correctAnswer stays null until showQuestion runs, and the option handler returns early while
     * it is null.
     */
    public String correctAnswer;  public String explanation;  public ImageView wrongButton;
    /**
     * index is the 0-based position in questions; correctCount and wrongCount are recomputed over
     * the whole list on every answer, and elapsedSeconds grows by one per timer tick.
     */
    public int index = 0; public int correctCount = 0; public int wrongCount = 0; public int answered = 0; public Handler timerHandler; public int elapsedSeconds;

    public TextView questionCounter;  public TextView trueText;  public TextView falseText; public TextView option1; public TextView option2; public TextView option3; public TextView option4; public TextView option5; public WebView questionView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndexam);

        k.i.f(getApplicationContext());

        questionView = findViewById(R.id.question);

        option1 = findViewById(R.id.opt1);
        option2 = findViewById(R.id.opt2);
        option3 = findViewById(R.id.opt3);
        option4 = findViewById(R.id.opt4);
        option5 = findViewById(R.id.opt5);


        trueText = findViewById(R.id.exam_true_txt);
        falseText = findViewById(R.id.exam_false_txt);
        questionCounter = findViewById(R.id.exam_ques_txt);

        wrongButton = findViewById(R.id.exam_wrong);
        nextButton = findViewById(R.id.exam_next);
        favButton = findViewById(R.id.favimg);
        backButton = findViewById(R.id.exam_back);
        exitButton = findViewById(R.id.exitexam);

        questionCounter.setTypeface(k.i.b(getApplicationContext()));

        falseText.setTypeface(k.i.a(getApplicationContext()));
        trueText.setTypeface(k.i.a(getApplicationContext()));
        option1.setTypeface(k.i.a(getApplicationContext()));
        option2.setTypeface(k.i.a(getApplicationContext()));
        option3.setTypeface(k.i.a(getApplicationContext()));
        option4.setTypeface(k.i.a(getApplicationContext()));
        option5.setTypeface(k.i.a(getApplicationContext()));

        // JavaScript is enabled so scripts inside the question HTML can run, and the default
        // encoding matches the "utf-8" passed when the HTML is loaded.
        questionView.getSettings().setJavaScriptEnabled(true);
        questionView.getSettings().setLoadWithOverviewMode(true);
        questionView.getSettings().setDefaultTextEncodingName("utf-8");

        Intent intent = getIntent();
        // Both extras must be present; with either missing, no request is sent and no click
        // listeners are attached, and the else branch calls k.i.a with rndcategories.
        if (intent.hasExtra("limit") && intent.hasExtra("cat")) {
            limit = intent.getStringExtra("limit");
            category = intent.getStringExtra("cat");

            questions = new ArrayList<>();
            // The request goes to the add method of the object k.i.l returns; the string array
            // lists apicode, limit and id, each followed by its value, with limit and id taken
            // from the intent.
            k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET,
                    k.i.a("rndquestions",new String[]{ "apicode",k.i.d(getApplicationContext(),"apicode"),"limit",limit,"id",category }),
                    new RndExamLoadListener(this), new RndExamErrorRedirectListener(this) ));

            // Each listener receives this activity, so it can read and change index, questions and
            // the other public fields.
            wrongButton.setOnClickListener(new ReportWrongQuestionClickListener(this));
            nextButton.setOnClickListener(new RndExamNextClickListener(this));
            backButton.setOnClickListener(new PreviousExamQuestionListener(this));
            exitButton.setOnClickListener(new ToggleWebViewListener(this));
            favButton.setOnClickListener(new ToggleExamFavoriteListener(this));

            // All five options share one handler, which compares the tapped option's first letter
            // with correctAnswer.
            bindOptionClick(option1);
            bindOptionClick(option2);
            bindOptionClick(option3);
            bindOptionClick(option4);
            bindOptionClick(option5);

        } else {
            k.i.a(rndexam.this,rndcategories.class, new String[0]);
        }

        // counts the seconds spent in the exam
        elapsedSeconds = 0;
        // A Handler created in onCreate posts to the main thread. The runnable re-posts itself
        // every 1000 ms, so elapsedSeconds tracks whole seconds since onCreate. It starts even
        // when the extras were missing.
        timerHandler = new Handler();
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                elapsedSeconds++;
                timerHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * All five options share this handler. Before showQuestion has set correctAnswer and
     * questionId a tap does nothing, and correctAnswer must be one of "A" to "E" for any option
     * to be highlighted.
     */
    public void bindOptionClick(final TextView option) {
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No question is shown yet, so there is nothing to answer.
                if (correctAnswer == null) {
                    return;
                }
                // The correct option is highlighted whatever was tapped, so the user always sees
                // the right answer.
                if (correctAnswer.equals("A")) {
                    option1.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (correctAnswer.equals("B")) {
                    option2.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (correctAnswer.equals("C")) {
                    option3.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (correctAnswer.equals("D")) {
                    option4.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (correctAnswer.equals("E")) {
                    option5.setBackground(getDrawable(R.drawable.oval_opt_true));
                }
                // showQuestion prefixes each option with its letter, so the first character is the
                // option's letter. For example, with correctAnswer "C" and a tap on "B) ...",
                // option3 turns true, option2 turns false, and k.i.a receives questionId, "B" and
                // 0.
                if (option.getText().toString().substring(0, 1).equals(correctAnswer)) {
                    k.i.a(getApplicationContext(), questionId, option.getText().toString().substring(0, 1), 1);
                } else {
                    option.setBackground(getDrawable(R.drawable.oval_opt_false));
                    k.i.a(getApplicationContext(), questionId, option.getText().toString().substring(0, 1), 0);
                }

                // setBackground can replace the view's padding with the drawable's own, so 15dp is
                // applied again after the backgrounds change; at a density of 2.0 this is 30 px.
                int paddingDP = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                option1.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
                option2.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
                option3.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
                option4.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
                option5.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);

                // Disabling all options allows one answer per question until showQuestion enables
                // them again.
                option1.setEnabled(false);
                option2.setEnabled(false);
                option3.setEnabled(false);
                option4.setEnabled(false);
                option5.setEnabled(false);

                // The totals are rebuilt from zero by calling k.i.c on every question id. A result
                // of 1 counts as correct, 0 as wrong, and any other value counts in neither. For
                // example, results 1, 0, 1 and 5 give 2 correct and 1 wrong.
                correctCount = 0;
                wrongCount = 0;
                for (int i = 0; i < questions.size(); i++) {
                    if (k.i.c(getApplicationContext(), questions.get(i).id) == 1) {
                        correctCount++;
                    }
                    if (k.i.c(getApplicationContext(), questions.get(i).id) == 0) {

                        wrongCount++;
                    }
                }

                falseText.setText(String.valueOf(wrongCount));
                trueText.setText(String.valueOf(correctCount));

            }});


    }


    /**
     * Draws the question at index and resets everything the previous answer changed: option texts,
     * enabled state, backgrounds, padding, visibility and the favorite icon.
     */
    public void showQuestion() {

        // The counter is 1-based, so index 2 of 10 questions shows "3 / 10".
        questionCounter.setText(String.valueOf(index+1)+" / "+String.valueOf(questions.size()));

        // The tag is "Bitir" only on the last position and "İleri" otherwise.
        if ((index + 1) >= questions.size()) {
            nextButton.setTag("Bitir");
        } else {
            nextButton.setTag("İleri");
        }

        // These copies are what the option handler and the listeners read, so they must be set
        // before any option can be tapped.
        questionHtml=questions.get(index).question; optionAText=questions.get(index).optionA;  optionBText=questions.get(index).optionB;
        optionCText=questions.get(index).optionC;  optionDText=questions.get(index).optionD; optionEText=questions.get(index).optionE;
        correctAnswer=questions.get(index).answer; questionId=questions.get(index).id; explanation=questions.get(index).explanation;

        // The "X) " prefix is what the option handler relies on to recover the letter.
        option1.setText(new StringBuilder().append("A) ").append(optionAText).toString());
        option2.setText(new StringBuilder().append("B) ").append(optionBText).toString());
        option3.setText(new StringBuilder().append("C) ").append(optionCText).toString());
        option4.setText(new StringBuilder().append("D) ").append(optionDText).toString());
        option5.setText(new StringBuilder().append("E) ").append(optionEText).toString());

        questionView.loadDataWithBaseURL(null, questionHtml, "text/html", "utf-8", null);

        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
        option5.setEnabled(true);

        option1.setBackground(getDrawable(R.drawable.oval_opt_default));
        option2.setBackground(getDrawable(R.drawable.oval_opt_default));
        option3.setBackground(getDrawable(R.drawable.oval_opt_default));
        option4.setBackground(getDrawable(R.drawable.oval_opt_default));
        option5.setBackground(getDrawable(R.drawable.oval_opt_default));

        // An option whose text equals this fixed string is made INVISIBLE rather than GONE, so it
        // keeps its space and the other options do not move.
        if (optionAText.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) { option1.setVisibility(View.INVISIBLE); } else { option1.setVisibility(View.VISIBLE); }
        if (optionBText.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) { option2.setVisibility(View.INVISIBLE); } else { option2.setVisibility(View.VISIBLE); }
        if (optionCText.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) { option3.setVisibility(View.INVISIBLE); } else { option3.setVisibility(View.VISIBLE); }
        if (optionDText.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) { option4.setVisibility(View.INVISIBLE); } else { option4.setVisibility(View.VISIBLE); }
        if (optionEText.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) { option5.setVisibility(View.INVISIBLE); } else { option5.setVisibility(View.VISIBLE); }

        // Padding is applied again after the backgrounds are reset, for the same reason as in the
        // option handler.
        int paddingDP = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        option1.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
        option2.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
        option3.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
        option4.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
        option5.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);

        // A favorite value of "1" shows the remove icon and any other value shows the add icon; a
        // null favorite would throw here.
        if (questions.get(index).favorite.equals("1")) {
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.img_fav_remove));
        } else {
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.img_fav_add));
        }

        // Layout params for the two WebView containers and the WebView itself are rebuilt on every
        // question, with margins and the minimum height sized through k.i.a.
        LinearLayout linear1 = findViewById(R.id.webviewll);
        LinearLayout linear2 = findViewById(R.id.webviewll1);

        linear2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(k.i.a(getApplicationContext(),30), k.i.a(getApplicationContext(),5), k.i.a(getApplicationContext(),30), 0);
        linear1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(k.i.a(getApplicationContext(),10), k.i.a(getApplicationContext(),10), k.i.a(getApplicationContext(),10), k.i.a(getApplicationContext(),10));
        questionView.setLayoutParams(params1);

        linear1.setMinimumHeight(k.i.a(getApplicationContext(),150));

        answered = 0;
        // exitButton is shown and enabled only when the explanation is longer than 150 characters;
        // a null explanation throws, and the catch hides the button.
        try {
            if (explanation.length() > 150) {
                exitButton.setVisibility(View.VISIBLE);
                exitButton.setEnabled(true);
            } else {
                exitButton.setVisibility(View.INVISIBLE);
                exitButton.setEnabled(false);
            }
        } catch (Exception e) {
            exitButton.setVisibility(View.INVISIBLE);
            exitButton.setEnabled(false);
        }

    }

    @Override
    public void onBackPressed() {
        // The button labelled with R.string.hayir only closes the dialog; the one labelled with
        // R.string.evet calls k.i.a with rndcategories.
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage(getString(R.string.cikisyapmakistiyormusun))
                .setPositiveButton(getText(R.string.hayir), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getText(R.string.evet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        k.i.a(rndexam.this,rndcategories.class, new String[0]);
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        try {
            // Removing every callback stops the self-reposting timer runnable, which would
            // otherwise keep posting after the activity is destroyed.
            timerHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {}
        super.onDestroy();
    }
}
