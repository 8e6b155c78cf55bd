/*
 * Moves forward through the favorite questions, or leaves for MainActivity with a toast when the
 * next button is tagged as the last.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.favquestions;
import com.garmeren.R;

public class NextFavQuestionListener implements View.OnClickListener {
    public final favquestions activity;

    public NextFavQuestionListener(favquestions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button's tag decides the action: a tag containing "Bitir" ends the list, and the tag
        // must be non-null for toString to work.
        if (activity.exam_next.getTag().toString().contains("Bitir")) {
            Toast.makeText(activity, activity.getString(R.string.favoritamamladiniz), Toast.LENGTH_SHORT).show();
            i.a(activity, MainActivity.class, new String[]{});
        } else {
            // No upper bound is checked here; showQuestion receives the new index as is.
            activity.current += 1;
            activity.showQuestion();
        }
    }
}
