/*
 * Flips the sendquestion screen's selectedAnswer between 1 and 0 and swaps the check image to
 * match. Any value other than 1 counts as unchecked and becomes 1.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.sendquestion;
import com.garmeren.R;

public class ToggleCheckListener implements View.OnClickListener {
    public final sendquestion activity;

    public ToggleCheckListener(sendquestion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedAnswer == 1) {
            activity.selectedAnswer = 0;
            activity.checkImage.setImageDrawable(activity.getDrawable(R.drawable.img_check_off));
        } else {
            activity.selectedAnswer = 1;
            activity.checkImage.setImageDrawable(activity.getDrawable(R.drawable.img_check_on));
        }
    }
}
