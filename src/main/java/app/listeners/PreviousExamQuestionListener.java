/*
 * Steps the random exam back one question; on the first question (index 0) the click does nothing
 * and nothing is redrawn.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.rndexam;

public class PreviousExamQuestionListener implements View.OnClickListener {
    public final rndexam exam;

    public PreviousExamQuestionListener(rndexam exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        if (exam.index != 0) {
            exam.index--;
            exam.showQuestion();
        }
    }
}
