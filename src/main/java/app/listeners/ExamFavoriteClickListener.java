/*
 * Toggles the favourite flag of the question currently shown in the exam activity. A click first
 * queues a "favques" GET request carrying the stored api code and the question's id. It then flips
 * the local flag and the button icon without waiting, since the attached ExamResponseHandler
 * ignores the reply.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.exam;
import com.garmeren.R;

//Toggle Favorite Question Click Listener
public class ExamFavoriteClickListener implements View.OnClickListener {
    public final exam activity;

    public ExamFavoriteClickListener(exam activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // questionIndex must be a valid index into questions; the same entry is read again below.
        String qid = activity.questions.get(activity.questionIndex).id;
        i.l(activity.getApplicationContext()).add(new StringRequest(Method.GET, i.a("favques", "apicode", i.d(activity.getApplicationContext(), "apicode"), "id", qid), new ExamResponseHandler(activity), new ExamErrorHandler(activity)));

        // Only "1" counts as favourite: "1" becomes "0", and any other value becomes "1". The new
        // value is also passed to i.a under "fav".
        if (activity.questions.get(activity.questionIndex).favorite.equals("1")) {
            activity.questions.get(activity.questionIndex).favorite = "0";
            i.a(activity.getApplicationContext(), "fav", "0");
            activity.favButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_fav_add));
        } else {
            activity.questions.get(activity.questionIndex).favorite = "1";
            i.a(activity.getApplicationContext(), "fav", "1");
            activity.favButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_fav_remove));
        }
    }
}
