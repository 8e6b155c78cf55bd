/*
 * Runs a multiple-choice quiz for one exam id. onCreate checks the "id" and "questime" extras,
 * builds an optional per-question CountDownTimer and sends a GET request for "catquestions", whose
 * JSON array becomes Question objects before showQuestion displays the first. showQuestion copies
 * the current question into fields (correctAnswer, questionId, explanation, option texts) that the
 * option click listener and the timer read. A click grades the choice, locks the options and
 * recounts the totals over all questions. On timeout, the nextButton tag decides whether to
 * advance questionIndex or call finishExam, which passes the counts, elapsedSeconds and ids to
 * k.i.a with examresult.class.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.k;

import app.listeners.ExamFavoriteClickListener;
import app.listeners.ExamNextClickListener;
import app.listeners.ExamPreviousClickListener;
import app.listeners.ExamReportClickListener;
import app.listeners.ExamWebViewToggleClickListener;
import app.models.Question;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sinav ekrani
 */
public class exam extends Activity {

	public String option2Text;
	public LinearLayout timeBar;
	public ImageView nextButton;
	public TextView questionNumberView;
	public TextView optionView4;
	public TextView optionView3;
	public CountDownTimer timer;
	/**
	 * Seconds per question as text from "questime"; "0" means no timer and no time bar.
	 */
	public String timeLimit;
	public TextView timeView;
	public ImageView favButton;
	public WebView questionView;
	public TextView optionView1;
	public TextView optionView2;
	public ImageView exitButton;
	public ImageView wrongButton;
	public String option1Text;
	public String option3Text;
	public String option4Text;
	public ImageView backButton;
	public TextView optionView5;
	/**
	 * A letter from the reply's "answer" field, compared with the first character of an option's
	 * text. It stays null until showQuestion first runs, and the option listener uses that as its
	 * guard.
	 */
	public String correctAnswer;
	public TextView trueCountView;
	public String explanation;
	public TextView falseCountView;
	public String examId;
	public String questionId;
	public String questionHtml;
	public ArrayList<Question> questions;
	public String option5Text;
	public String groupTitle;
	public String groupId;
	/**
	 * Zero-based position in questions; showQuestion shows it plus one.
	 */
	public int questionIndex = 0;
	public int correctCount = 0;
	public int wrongCount = 0;
	public int resetCounter = 0;
	public Handler handler;
	/**
	 * Counts whole seconds since onCreate across all questions, not per question.
	 */
	public int elapsedSeconds;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);

		k.i.f(getApplicationContext());

		timeBar = findViewById(R.id.timebar);
		questionView = findViewById(R.id.question);
		optionView1 = findViewById(R.id.opt1);
		optionView2 = findViewById(R.id.opt2);
		optionView3 = findViewById(R.id.opt3);
		optionView4 = findViewById(R.id.opt4);
		optionView5 = findViewById(R.id.opt5);
		trueCountView = findViewById(R.id.exam_true_txt);
		falseCountView = findViewById(R.id.exam_false_txt);
		questionNumberView = findViewById(R.id.exam_ques_txt);
		timeView = findViewById(R.id.exam_time_txt);
		wrongButton = findViewById(R.id.exam_wrong);
		backButton = findViewById(R.id.exam_back);
		exitButton = findViewById(R.id.exitexam);
		nextButton = findViewById(R.id.exam_next);
		favButton = findViewById(R.id.favimg);

		questionNumberView.setTypeface(k.i.b(getApplicationContext()));
		falseCountView.setTypeface(k.i.a(getApplicationContext()));
		trueCountView.setTypeface(k.i.a(getApplicationContext()));
		optionView1.setTypeface(k.i.a(getApplicationContext()));
		optionView2.setTypeface(k.i.a(getApplicationContext()));
		optionView3.setTypeface(k.i.a(getApplicationContext()));
		optionView4.setTypeface(k.i.a(getApplicationContext()));
		optionView5.setTypeface(k.i.a(getApplicationContext()));
		timeView.setTypeface(k.i.a(getApplicationContext()));

		questionView.getSettings().setJavaScriptEnabled(true);
		questionView.getSettings().setLoadWithOverviewMode(true);
		questionView.getSettings().setDefaultTextEncodingName("utf-8");

		attachOptionListener(optionView1);
		attachOptionListener(optionView2);
		attachOptionListener(optionView3);
		attachOptionListener(optionView4);
		attachOptionListener(optionView5);

		Intent intent = getIntent();
		// If either extra is missing, no timer, question request or button listeners are set up;
		// only k.i.a runs, with the gid and gtitle extras. The elapsed-seconds handler below still
		// starts.
		if (!intent.hasExtra("id") || !intent.hasExtra("questime")) {
			k.i.a(this, categories.class, "id", intent.getStringExtra("gid"), "title", intent.getStringExtra("gtitle"));
		} else {
			examId = intent.getStringExtra("id");
			timeLimit = intent.getStringExtra("questime");
			groupId = intent.getStringExtra("gid");
			groupTitle = intent.getStringExtra("gtitle");

			// INVISIBLE alone would keep the bar's space, so its height is also set to 0.
			if (timeLimit.equals("0")) {
				timeBar.setVisibility(View.INVISIBLE);
				ViewGroup.LayoutParams params = timeBar.getLayoutParams();
				params.height = 0;
				timeBar.setLayoutParams(params);
			} else {
				// For example, "45" gives 45000 ms with a tick every 1000 ms. A non-numeric value
				// makes Integer.valueOf throw.
				timer = new CountDownTimer(Integer.valueOf(timeLimit) * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Remaining whole seconds, padded to two digits: 9500 ms shows "09 sn",
						// while 120 seconds shows three digits.
						timeView.setText(""  + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) + " sn");
					}

					@Override
					public void onFinish() {
						// Before the first question is shown there is nothing to move past, and
						// showQuestion starts the timer again.
						if (questions.isEmpty()) {
							return;
						}
						// showQuestion sets the tag to "Bitir" on the last question, so a timeout
						// there finishes the exam instead of moving past the end of the list.
						if (nextButton.getTag().toString().contains("Bitir")) {
							finishExam();
						} else {
							questionIndex++;
							showQuestion();
						}
					}
				}.start();
				// Calling start on a CountDownTimer restarts it from its full duration.
				if (!timeLimit.equals("0")) {
					try {
						if (timer != null) {
							timer.start();
						}
					} catch (Exception e) {}
				}
			}
			// Timer callbacks run on the main thread after onCreate returns, so this list is
			// assigned before onFinish can read it.
			questions = new ArrayList();
			k.i.l(getApplicationContext()).add(new StringRequest(
					Request.Method.GET,
					k.i.a(
							"catquestions", new String[]{
									"apicode",
									k.i.d(getApplicationContext(), "apicode"),
									"id",
									examId
							}
					),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String json) {
							try {
								// A missing key or malformed JSON throws into the catch below. An
								// empty array also ends there: showQuestion sets "1 / 0" and then
								// questions.get(0) throws.
								JSONArray jsonArray = new JSONObject(json).getJSONArray("catquestions");
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsObj = jsonArray.getJSONObject(i);
									// showQuestion and the option listener read these fields.
									Question newQuestion = new Question();
									// Encoding to UTF-8 and decoding back returns the same text
									// for well-formed strings.
									newQuestion.id = new String(jsObj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.question = new String(jsObj.getString("question").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.answer = new String(jsObj.getString("answer").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.optionA = new String(jsObj.getString("opt1").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.optionB = new String(jsObj.getString("opt2").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.optionC = new String(jsObj.getString("opt3").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.optionD = new String(jsObj.getString("opt4").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.optionE = new String(jsObj.getString("opt5").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.favorite = new String(jsObj.getString("fav").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									newQuestion.explanation = new String(jsObj.getString("aciklama").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
									questions.add(newQuestion);
								}
								showQuestion();
							} catch (Exception e2) {
								k.i.a(exam.this, categories.class, "id", groupId, "title", groupTitle);
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// A network or server error is handled the same way as a parse
							// failure.
							k.i.a(exam.this, categories.class, "id", groupId, "title", groupTitle);
						}
					}
			));
			wrongButton.setOnClickListener(new ExamReportClickListener(this));
			backButton.setOnClickListener(new ExamPreviousClickListener(this));
			exitButton.setOnClickListener(new ExamWebViewToggleClickListener(this));
			nextButton.setOnClickListener(new ExamNextClickListener(this));
			favButton.setOnClickListener(new ExamFavoriteClickListener(this));
		}
		// Sinav suresini saniye saniye sayar
		elapsedSeconds = 0;
		handler = new Handler();
		// Each run posts itself again one second later, which keeps the chain going until
		// callbacks are removed in finishExam or onDestroy.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				elapsedSeconds++;
				handler.postDelayed(this, 1000);
			}
		}, 1000);
	}

	/**
	 * Grades a tap on one option. The correct option gets the true background, and a wrong pick
	 * also gets the false background. The picked letter, questionId and 1 or 0 go to k.i.a, then
	 * all options are locked and both counters are rebuilt.
	 */
	public void attachOptionListener(final TextView option) {

		option.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// No question is shown yet, so there is nothing to answer.
				if (correctAnswer == null) {
					return;
				}
				// Cancelling stops the timeout from advancing while the graded answer is on
				// screen.
				try {
					if (timer != null) {
						timer.cancel();
					}
				} catch (Exception e) {}
				// These are separate ifs, but a single-letter answer matches at most one. An
				// answer outside A–E highlights nothing as correct, and every pick gets the false
				// background.
				if (correctAnswer.equals("A")) {
					optionView1.setBackground(getDrawable(R.drawable.oval_opt_true));
				} if (correctAnswer.equals("B")) {
					optionView2.setBackground(getDrawable(R.drawable.oval_opt_true));
				} if (correctAnswer.equals("C")) {
					optionView3.setBackground(getDrawable(R.drawable.oval_opt_true));
				} if (correctAnswer.equals("D")) {
					optionView4.setBackground(getDrawable(R.drawable.oval_opt_true));
				} if (correctAnswer.equals("E")) {
					optionView5.setBackground(getDrawable(R.drawable.oval_opt_true));
				}
				// The letter is taken from the "A) " to "E) " prefixes that showQuestion writes.
				if (!option.getText().toString().substring(0, 1).equals(correctAnswer)) {
					option.setBackground(getDrawable(R.drawable.oval_opt_false));
					k.i.a(
							getApplicationContext(),
							questionId,
							option.getText().toString().substring(0, 1),
							0
					);
				} else {
					k.i.a(
							getApplicationContext(),
							questionId,
							option.getText().toString().substring(0, 1),
							1
					);
				}
				// Unit 1 is density-independent pixels: 15 dp becomes 30 px at density 2.0.
				// Padding is set again after the background change, because a new background
				// drawable can replace the view's padding.
				int dp = Math.round(TypedValue.applyDimension(1, 15, getResources().getDisplayMetrics()));
				{
					optionView1.setPadding(dp, dp, dp, dp);
					optionView2.setPadding(dp, dp, dp, dp);
					optionView3.setPadding(dp, dp, dp, dp);
					optionView4.setPadding(dp, dp, dp, dp);
					optionView5.setPadding(dp, dp, dp, dp);
				}
				// All five stay disabled until showQuestion enables them for the next question, so
				// a question can be answered only once.
				optionView1.setEnabled(false);
				optionView2.setEnabled(false);
				optionView3.setEnabled(false);
				optionView4.setEnabled(false);
				optionView5.setEnabled(false);
				// Totals are rebuilt from scratch from k.i.c for every loaded question id. A value
				// of 1 counts as correct, 0 as wrong and anything else as neither. For example, 10
				// questions with three 1s and two 0s show 3 and 2, leaving 5 for "bos" in
				// finishExam.
				correctCount = 0;
				wrongCount = 0;
				int i = 0;
				while (i < questions.size()) {
					if (k.i.c(getApplicationContext(), questions.get(i).id).intValue() == 1) {
						correctCount++;
					}
					if (k.i.c(getApplicationContext(), questions.get(i).id).intValue() == 0) {
						wrongCount++;
					}
					i++;
				}
				falseCountView.setText(String.valueOf(wrongCount));
				trueCountView.setText(String.valueOf(correctCount));
			}
		});
	}

	public void showQuestion() {

		// Index 0 of 10 questions shows "1 / 10".
		questionNumberView.setText(questionIndex + 1 + " / " + questions.size());
		String str = "\u0130leri";
		// On a list of 10 the tag becomes "Bitir" at index 9; earlier questions get the other tag.
		if (questionIndex + 1 >= questions.size()) {
			str = "Bitir";
		}
		nextButton.setTag(str);
		questionHtml = questions.get(questionIndex).question;
		option1Text = questions.get(questionIndex).optionA;
		option2Text = questions.get(questionIndex).optionB;
		option3Text = questions.get(questionIndex).optionC;
		option4Text = questions.get(questionIndex).optionD;
		option5Text = questions.get(questionIndex).optionE;
		correctAnswer = questions.get(questionIndex).answer;
		questionId = questions.get(questionIndex).id;
		explanation = questions.get(questionIndex).explanation;
		optionView1.setText("A) " + option1Text);
		optionView2.setText("B) " + option2Text);
		optionView3.setText("C) " + option3Text);
		optionView4.setText("D) " + option4Text);
		optionView5.setText("E) " + option5Text);
		// The HTML is rendered with no base URL, with JavaScript enabled from onCreate.
		questionView.loadDataWithBaseURL(null, questionHtml, "text/html", "utf-8", null);
		{
			optionView1.setEnabled(true);
			optionView2.setEnabled(true);
			optionView3.setEnabled(true);
			optionView4.setEnabled(true);
			optionView5.setEnabled(true);
			optionView1.setBackground(getDrawable(R.drawable.oval_opt_default));
			optionView2.setBackground(getDrawable(R.drawable.oval_opt_default));
			optionView3.setBackground(getDrawable(R.drawable.oval_opt_default));
			optionView4.setBackground(getDrawable(R.drawable.oval_opt_default));
			optionView5.setBackground(getDrawable(R.drawable.oval_opt_default));
		}
		// Bu degeri tasiyan secenekler gizlenir
		if (option1Text.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
			optionView1.setVisibility(View.INVISIBLE);
		} else {
			optionView1.setVisibility(View.VISIBLE);
		}

		if (option2Text.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
			optionView2.setVisibility(View.INVISIBLE);
		} else {
			optionView2.setVisibility(View.VISIBLE);
		}

		if (option3Text.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
			optionView3.setVisibility(View.INVISIBLE);
		} else {
			optionView3.setVisibility(View.VISIBLE);
		}

		if (option4Text.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
			optionView4.setVisibility(View.INVISIBLE);
		} else {
			optionView4.setVisibility(View.VISIBLE);
		}

		if (option5Text.equals("bdc6a9d55a26ee383a9b5e7bf8e42c83")) {
			optionView5.setVisibility(View.INVISIBLE);
		} else {
			optionView5.setVisibility(View.VISIBLE);
		}
		int dp = Math.round(TypedValue.applyDimension(1, 15, getResources().getDisplayMetrics()));
		{
			optionView1.setPadding(dp, dp, dp, dp);
			optionView2.setPadding(dp, dp, dp, dp);
			optionView3.setPadding(dp, dp, dp, dp);
			optionView4.setPadding(dp, dp, dp, dp);
			optionView5.setPadding(dp, dp, dp, dp);
		}
		// "1" shows the remove icon; any other value shows the add icon.
		if (questions.get(questionIndex).favorite.equals("1")) {
			favButton.setImageDrawable(getResources().getDrawable(R.drawable.img_fav_remove));
		} else {
			favButton.setImageDrawable(getResources().getDrawable(R.drawable.img_fav_add));
		}
		// Each question gets the full time limit.
		if (!timeLimit.equals("0")) {
			try {
				if (timer != null) {
					timer.start();
				}
			} catch (Exception e) {}
		}
		LinearLayout linearLayout = findViewById(R.id.webviewll);
		LinearLayout divLl = findViewById(R.id.webviewll1);
		divLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout.LayoutParams wvLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins 30, 5, 30 and 0 pass through k.i.a before use, as do the WebView margins of
		// 10 on each side and the minimum height of 150.
		wvLL.setMargins(
				k.i.a(getApplicationContext(), Integer.valueOf(30)),
				k.i.a(getApplicationContext(), Integer.valueOf(5)),
				k.i.a(getApplicationContext(), Integer.valueOf(30)),
				0
		);
		linearLayout.setLayoutParams(wvLL);
		LinearLayout.LayoutParams wv1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		wv1.setMargins(
				k.i.a(getApplicationContext(), Integer.valueOf(10)),
				k.i.a(getApplicationContext(), Integer.valueOf(10)),
				k.i.a(getApplicationContext(), Integer.valueOf(10)),
				k.i.a(getApplicationContext(), Integer.valueOf(10))
		);
		questionView.setLayoutParams(wv1);
		linearLayout.setMinimumHeight(k.i.a(getApplicationContext(), Integer.valueOf(150)));
		resetCounter = 0;
		// The exitButton, wired to ExamWebViewToggleClickListener, appears only when the
		// explanation is longer than 150 characters. Any exception, such as a null explanation,
		// hides and disables it.
		try {
			if (explanation.length() > 150) {
				exitButton.setVisibility(View.VISIBLE);
				exitButton.setEnabled(true);
			} else {
				exitButton.setVisibility(View.INVISIBLE);
				exitButton.setEnabled(false);
			}
		} catch (Exception explanation) {
			exitButton.setVisibility(View.INVISIBLE);
			exitButton.setEnabled(false);
		}
	}

	/**
	 * Stops the elapsed-seconds chain before reading elapsedSeconds. "bos" is size minus correct
	 * minus wrong: 10 - 3 - 2 = 5.
	 */
	public void finishExam() {
		try {
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
		}
		k.i.a(
				this,
				examresult.class,
				"ds",
				String.valueOf(correctCount),
				"ys",
				String.valueOf(wrongCount),
				"bos",
				String.valueOf(questions.size() - correctCount - wrongCount),
				"tid",
				examId,
				"saniye",
				String.valueOf(elapsedSeconds),
				"id",
				groupId,
				"title",
				groupTitle
		);
	}

	@Override
	public void onBackPressed() {
		// The hayir button has an empty handler, so the dialog closes and the exam goes on; evet
		// calls k.i.a with the group id and title.
		new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
				.setMessage(getString(R.string.cikisyapmakistiyormusun))
				.setPositiveButton(getText(R.string.hayir), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.setNegativeButton(getText(R.string.evet), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						k.i.a(exam.this, categories.class, "id", groupId, "title", groupTitle);
					}
				}).show();
	}

	@Override
	public void onDestroy() {
		// Cancels the question timer and the elapsed-seconds chain so neither runs after the
		// activity is destroyed; any exception is ignored so super.onDestroy still runs.
		try {
			if (timer != null) {
				timer.cancel();
			}
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
