/*
 * Toggles the favorite mark of the question shown in a random exam. It queues a GET built from
 * "favques" with the apicode and the question id. Without waiting for the reply, it flips the
 * question's local favorite flag, stores the new flag under "fav" and swaps the button icon.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.rndexam;
import com.garmeren.R;

public class ToggleExamFavoriteListener implements View.OnClickListener {
    public final rndexam exam;

    public ToggleExamFavoriteListener(rndexam exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        // Read once, so the request targets the question shown at click time.
        final String questionId = exam.questions.get(exam.index).id;
        i.l(exam.getApplicationContext()).add(
                new StringRequest(
                        Request.Method.GET,
                        i.a("favques", new String[]{
                                "apicode", i.d(exam.getApplicationContext(), "apicode"),
                                "id", questionId
                        }),
                        new RandomExamResponseHandler(exam),
                        new RndExamErrorListener(exam)
                )
        );
        // The request is identical in both directions and carries only the id, not the new state;
        // the local flag alone decides the branch.
        if (exam.questions.get(exam.index).favorite.equals("1")) {
            exam.questions.get(exam.index).favorite = "0";
            i.a(exam.getApplicationContext(), "fav", "0");
            // img_fav_add is shown after removing a favorite and img_fav_remove after adding one.
            // Any flag other than "1" counts as not favorite.
            exam.favButton.setImageDrawable(exam.getResources().getDrawable(R.drawable.img_fav_add));
        } else {
            exam.questions.get(exam.index).favorite = "1";
            i.a(exam.getApplicationContext(), "fav", "1");
            exam.favButton.setImageDrawable(exam.getResources().getDrawable(R.drawable.img_fav_remove));
        }
    }
}
