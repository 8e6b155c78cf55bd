/*
 * Switches the exam's web view between the explanation and the question HTML, using answered as a
 * 0/1 toggle. It then reapplies fixed layout parameters to the two surrounding layouts and to the
 * web view.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import b.b.k.k.i;

import com.garmeren.Activities.rndexam;
import com.garmeren.R;

public class ToggleWebViewListener implements View.OnClickListener {
    public final rndexam exam;

    public ToggleWebViewListener(rndexam exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        // answered 0 means the question is showing, so the explanation is loaded. Both branches
        // load UTF-8 HTML with no base URL and no history URL.
        if (exam.answered == 0) {
            exam.questionView.loadDataWithBaseURL(null, exam.explanation, "text/html", "utf-8", null);
            exam.answered = 1;
        } else {
            exam.questionView.loadDataWithBaseURL(null, exam.questionHtml, "text/html", "utf-8", null);
            exam.answered = 0;
        }

        // Both layouts are looked up again on every click; the ids have to exist in the exam
        // layout or the calls below throw.
        LinearLayout linlaHeaderProgress = exam.findViewById(R.id.webviewll);
        LinearLayout linlaHeaderProgress2 = exam.findViewById(R.id.webviewll1);
        linlaHeaderProgress2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The values 30, 5, 30 and 0 pass through i.a with the application context before use, in
        // left, top, right, bottom order.
        params.setMargins(i.a(exam.getApplicationContext(), 30), i.a(exam.getApplicationContext(), 5), i.a(exam.getApplicationContext(), 30), 0);
        linlaHeaderProgress.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The web view gets the same converted value of 10 on all four sides.
        params2.setMargins(i.a(exam.getApplicationContext(), 10), i.a(exam.getApplicationContext(), 10), i.a(exam.getApplicationContext(), 10), i.a(exam.getApplicationContext(), 10));
        exam.questionView.setLayoutParams(params2);
        // Keeps the outer layout at least as tall as the converted value of 150, even when the
        // loaded HTML is short.
        linlaHeaderProgress.setMinimumHeight(i.a(exam.getApplicationContext(), 150));
    }
}
