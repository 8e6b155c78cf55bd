/*
 * Toggles the favorite mark of the current question on the favquestions screen. It queues a GET
 * built from "favques" with the apicode and the question id. The local flag and the icon are
 * flipped at once, whatever the reply. Unlike the exam version, nothing is stored under "fav".
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.favquestions;
import com.garmeren.R;

public class ToggleFavQuestionListener implements View.OnClickListener {
    public final favquestions activity;

    public ToggleFavQuestionListener(favquestions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // current has to be a valid index into questions, or get throws before any request is
        // queued.
        String qCode = activity.questions.get(activity.current).id;
        i.l(activity.getApplicationContext()).add(
                new StringRequest(
                        Request.Method.GET,
                        i.a("favques", new String[]{
                                "apicode", i.d(activity.getApplicationContext(), "apicode"),
                                "id", qCode,
                        }),
                        new FavQuestionResponseListener(activity),
                        new FavQuestionsErrorListener(activity)
                )
        );
        // Any flag other than "1" counts as not favorite and becomes "1"; the icon then offers
        // removal.
        if (activity.questions.get(activity.current).favorite.equals("1")) {
            activity.questions.get(activity.current).favorite = "0";
            activity.favimg.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_fav_add));
        } else {
            activity.questions.get(activity.current).favorite = "1";
            activity.favimg.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_fav_remove));
        }
    }
}
