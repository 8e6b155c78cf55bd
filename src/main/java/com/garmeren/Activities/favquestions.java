/*
 * Runs a practice round over the user's favorite questions. onCreate requests them from
 * "favquestions" and hands the reply to FavQuestionsLoadListener with this activity, while the
 * arrow, report, favorite and exit buttons get their own listeners. showQuestion draws the
 * question at index current from the shared questions list. The option handler checks the chosen
 * answer against trueAnswer, locks the options and recounts the right and wrong totals over the
 * whole list. These public fields are the state shared by the listeners and methods, so
 * showQuestion has to run before any answer can be judged.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k.k;

import app.listeners.ExitConfirmListener;
import app.listeners.FavQuestionsLoadListener;
import app.listeners.FavQuestionsSilentErrorListener;
import app.listeners.NextFavQuestionListener;
import app.listeners.PreviousFavQuestionListener;
import app.listeners.ReportWrongAnswerListener;
import app.listeners.ToggleFavQuestionListener;
import app.models.Question;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.util.ArrayList;

public class favquestions extends Activity {
    public WebView questionView;
    public TextView opt1, opt2, opt3, opt4, opt5, exam_true_txt, exam_false_txt, exam_ques_txt;
    public ImageView exam_next, exam_previous, exitexam, favimg, exam_wrong;

    /**
     * Starts empty; showQuestion needs current to be a valid index into this list.
     */
    public ArrayList<Question> questions;
    public int current = 0;
    /**
     * Recomputed from zero on each answer rather than added to.
     */
    public int dogru = 0, yanlis = 0;

    /**
     * Copies of the current question's fields, set by showQuestion; trueAnswer stays null until
     * then, and the option handler checks for that.
     */
    public String question, optionA, optionB, optionC, optionD, optionE, trueAnswer, questionID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favquestions);
        k.i.f(getApplicationContext());

        questionView = findViewById(R.id.question);
        opt1 = findViewById(R.id.opt1);
        opt2 = findViewById(R.id.opt2);
        opt3 = findViewById(R.id.opt3);
        opt4 = findViewById(R.id.opt4);
        opt5 = findViewById(R.id.opt5);
        exam_true_txt = findViewById(R.id.exam_true_txt);
        exam_false_txt = findViewById(R.id.exam_false_txt);
        exam_ques_txt = findViewById(R.id.exam_ques_txt);
        exam_wrong = findViewById(R.id.exam_wrong);
        exam_previous = findViewById(R.id.exam_previous);
        exam_next = findViewById(R.id.exam_next);
        favimg = findViewById(R.id.favimg);
        exitexam = findViewById(R.id.exitexam);


        exam_ques_txt.setTypeface(k.i.b(getApplicationContext()));
        exam_false_txt.setTypeface(k.i.a(getApplicationContext()));
        exam_true_txt.setTypeface(k.i.a(getApplicationContext()));

        opt1.setTypeface(k.i.a(getApplicationContext()));
        opt2.setTypeface(k.i.a(getApplicationContext()));
        opt3.setTypeface(k.i.a(getApplicationContext()));
        opt4.setTypeface(k.i.a(getApplicationContext()));
        opt5.setTypeface(k.i.a(getApplicationContext()));


        // Settings for the HTML question body that showQuestion loads.
        questionView.getSettings().setJavaScriptEnabled(true);
        questionView.getSettings().setLoadWithOverviewMode(true);
        questionView.getSettings().setDefaultTextEncodingName("utf-8");

        questions = new ArrayList<>();

        // Only the stored apicode is sent; errors go to FavQuestionsSilentErrorListener.
        StringRequest isteklis = new StringRequest(Request.Method.GET, k.i.a("favquestions", new String[]{"apicode", k.i.d(getApplicationContext(), "apicode")}), new FavQuestionsLoadListener(this),
                new FavQuestionsSilentErrorListener(this));
        k.i.l(getApplicationContext()).add(isteklis);

        exam_wrong.setOnClickListener(new ReportWrongAnswerListener(this));
        exam_previous.setOnClickListener(new PreviousFavQuestionListener(this));
        exam_next.setOnClickListener(new NextFavQuestionListener(this));
        favimg.setOnClickListener(new ToggleFavQuestionListener(this));
        exitexam.setOnClickListener(new ExitConfirmListener(this));
        // All five options share one handler, which reads the letter from whichever view was
        // tapped.
        bindOptionClick(opt1);
        bindOptionClick(opt2);
        bindOptionClick(opt3);
        bindOptionClick(opt4);
        bindOptionClick(opt5);
    }

    public void showQuestion() {
        // The position is shown one-based: current 2 with 10 questions shows "3 / 10".
        exam_ques_txt.setText((current + 1) + " / " + questions.size());

        // The next button's tag marks the last question: with 10 questions, current 9 gets "Bitir"
        // and every lower index gets "İleri".
        if (current + 1 >= questions.size()) {
            exam_next.setTag("Bitir");
        } else {
            exam_next.setTag("İleri");
        }

        question = questions.get(current).question;
        optionA = questions.get(current).optionA;
        optionB = questions.get(current).optionB;
        optionC = questions.get(current).optionC;
        optionD = questions.get(current).optionD;
        optionE = questions.get(current).optionE;
        trueAnswer = questions.get(current).answer;
        questionID = questions.get(current).id;

        opt1.setText(optionA);
        opt2.setText(optionB);
        opt3.setText(optionC);
        opt4.setText(optionD);
        opt5.setText(optionE);

        // The question is HTML text, loaded with no base URL.
        questionView.loadDataWithBaseURL(null, question, "text/html", "utf-8", null);


        // The letter prefix is what the option handler later reads as the chosen answer, so it
        // must stay the first character.
        opt1.setText("A) " + optionA);
        opt2.setText("B) " + optionB);
        opt3.setText("C) " + optionC);
        opt4.setText("D) " + optionD);
        opt5.setText("E) " + optionE);

        // Options locked by the previous answer are enabled again and their marking is reset to
        // the default background.
        opt1.setEnabled(true);
        opt2.setEnabled(true);
        opt3.setEnabled(true);
        opt4.setEnabled(true);
        opt5.setEnabled(true);

        opt1.setBackground(getDrawable(R.drawable.oval_opt_default));
        opt2.setBackground(getDrawable(R.drawable.oval_opt_default));
        opt3.setBackground(getDrawable(R.drawable.oval_opt_default));
        opt4.setBackground(getDrawable(R.drawable.oval_opt_default));
        opt5.setBackground(getDrawable(R.drawable.oval_opt_default));

        // An option equal to this fixed marker string is hidden; INVISIBLE keeps its space, so the
        // other options do not move.
        if (optionA.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
            opt1.setVisibility(View.INVISIBLE);
        } else {
            opt1.setVisibility(View.VISIBLE);
        }

        if (optionB.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
            opt2.setVisibility(View.INVISIBLE);
        } else {
            opt2.setVisibility(View.VISIBLE);
        }

        if (optionC.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
            opt3.setVisibility(View.INVISIBLE);
        } else {
            opt3.setVisibility(View.VISIBLE);
        }

        if (optionD.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
            opt4.setVisibility(View.INVISIBLE);
        } else {
            opt4.setVisibility(View.VISIBLE);
        }

        if (optionE.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
            opt5.setVisibility(View.INVISIBLE);
        } else {
            opt5.setVisibility(View.VISIBLE);
        }

        // 15dp converted to pixels, for example 30 at density 2.0; it is reapplied because setting
        // a background can replace a view's padding with the drawable's own.
        final int padding_px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));

        opt1.setPadding(padding_px, padding_px, padding_px, padding_px);
        opt2.setPadding(padding_px, padding_px, padding_px, padding_px);
        opt3.setPadding(padding_px, padding_px, padding_px, padding_px);
        opt4.setPadding(padding_px, padding_px, padding_px, padding_px);
        opt5.setPadding(padding_px, padding_px, padding_px, padding_px);


        // A favorite flag of "1" shows the remove icon; any other value shows the add icon.
        if (questions.get(current).favorite.equals("1")) {
            favimg.setImageDrawable(getResources().getDrawable(R.drawable.img_fav_remove));
        } else {
            favimg.setImageDrawable(getResources().getDrawable(R.drawable.img_fav_add));
        }
    }

    public void bindOptionClick(final TextView v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No question is shown yet, so there is nothing to answer.
                if (trueAnswer == null) {
                    return;
                }
                // The correct option is marked whichever option was tapped.
                if (trueAnswer.equals("A")) {
                    opt1.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (trueAnswer.equals("B")) {
                    opt2.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (trueAnswer.equals("C")) {
                    opt3.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (trueAnswer.equals("D")) {
                    opt4.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                if (trueAnswer.equals("E")) {
                    opt5.setBackground(getDrawable(R.drawable.oval_opt_true));
                }

                // The first character of the tapped text is its letter from the "A) " style
                // prefix. A mismatch marks that option false, and the call gets the question id,
                // that letter, and 0 for wrong or 1 for right.
                if (!v.getText().toString().substring(0, 1).equals(trueAnswer)) {
                    v.setBackground(getDrawable(R.drawable.oval_opt_false));
                    k.i.a(getApplicationContext(), questionID, v.getText().toString().substring(0, 1), 0);
                } else {
                    k.i.a(getApplicationContext(), questionID, v.getText().toString().substring(0, 1), 1);
                }

                // The padding is restored as in showQuestion, since the backgrounds have just
                // changed.
                final int padding_px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));

                opt1.setPadding(padding_px, padding_px, padding_px, padding_px);
                opt2.setPadding(padding_px, padding_px, padding_px, padding_px);
                opt3.setPadding(padding_px, padding_px, padding_px, padding_px);
                opt4.setPadding(padding_px, padding_px, padding_px, padding_px);
                opt5.setPadding(padding_px, padding_px, padding_px, padding_px);

                // Locks the question after one answer until showQuestion enables the options
                // again.
                opt1.setEnabled(false);
                opt2.setEnabled(false);
                opt3.setEnabled(false);
                opt4.setEnabled(false);
                opt5.setEnabled(false);

                dogru = 0;
                yanlis = 0;

                // A question counts as right when the value returned for its id is 1, as wrong
                // when it is 0, and as neither for any other value. For example, three questions
                // giving 1, 0 and 5 produce totals of 1 right and 1 wrong.
                for (int index = 0; index < favquestions.this.questions.size(); index++) {
                    if (k.i.c(getApplicationContext(), favquestions.this.questions.get(index).id) == 1) {
                        dogru++;
                    }

                    if (k.i.c(getApplicationContext(), favquestions.this.questions.get(index).id) == 0) {
                        yanlis++;
                    }
                }
                exam_false_txt.setText(String.valueOf(yanlis));
                exam_true_txt.setText(String.valueOf(dogru));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The positive button carries the "hayir" text and only closes the dialog; the negative
        // one carries "evet" and opens MainActivity with no extras.
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage(getString(R.string.cikisyapmakistiyormusun))
                .setPositiveButton(getText(R.string.hayir), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getText(R.string.evet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        k.i.a(favquestions.this, MainActivity.class, new String[0]);
                    }
                })
                .show();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
