/*
 * On click, moves the exam back one question and calls showQuestion, except at index 0, where the
 * click does nothing.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.exam;

//Previous Question Button Click
public class ExamPreviousClickListener implements View.OnClickListener {
    public final exam activity;

    public ExamPreviousClickListener(exam activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.questionIndex != 0) {
            activity.questionIndex = activity.questionIndex - 1;
            activity.showQuestion();
        }
    }
}
