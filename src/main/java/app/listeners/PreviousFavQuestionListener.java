/*
 * Steps back through the favorite questions and redraws them. At the first question it shows a
 * toast instead, so this listener never moves current below zero.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.garmeren.Activities.favquestions;
import com.garmeren.R;

public class PreviousFavQuestionListener implements View.OnClickListener {
    public final favquestions activity;

    public PreviousFavQuestionListener(favquestions favQuestions) {
        this.activity = favQuestions;
    }

    @Override
    public void onClick(View view) {
        if (activity.current == 0) {
            Toast.makeText(activity, activity.getString(R.string.ilksorudasiniz), Toast.LENGTH_SHORT).show();
        } else {
            activity.current--;
            activity.showQuestion();
        }
    }
}
