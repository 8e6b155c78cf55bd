/*
 * On click, either ends the exam or advances one question. A nextButton tag whose text contains
 * "Bitir" calls finishExam; otherwise questionIndex grows by one and showQuestion redraws.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.exam;

//Next Question Button Click
public class ExamNextClickListener implements View.OnClickListener {
    public final exam activity;

    public ExamNextClickListener(exam activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.nextButton.getTag().toString().contains("Bitir")) {
            activity.finishExam();
        } else {
            activity.questionIndex = activity.questionIndex + 1;
            activity.showQuestion();
        }
    }
}
