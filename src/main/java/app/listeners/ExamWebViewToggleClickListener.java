/*
 * Swaps the exam WebView between the question and its explanation, then resets the layout of the
 * views around it. resetCounter tracks which one is shown. When it is 0 the question is up, so a
 * click loads explanation and sets it to 1; any other value loads questionHtml and sets it to 0.
 * After either load the same layout parameters are applied, so repeated clicks leave sizes
 * unchanged.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import b.b.k.k.i;

import com.garmeren.Activities.exam;
import com.garmeren.R;

//Toggle Between Question and Explanation Click Listener
public class ExamWebViewToggleClickListener implements View.OnClickListener {
    public final exam activity;

    public ExamWebViewToggleClickListener(exam activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.resetCounter == 0) {
            activity.questionView.loadDataWithBaseURL(null, activity.explanation, "text/html", "utf-8", null);
            activity.resetCounter = 1;
        } else {
            activity.questionView.loadDataWithBaseURL(null, activity.questionHtml, "text/html", "utf-8", null);
            activity.resetCounter = 0;
        }
        // Both containers are looked up on each click; webviewll1 gets plain wrap-content sizing.
        LinearLayout webviewll = activity.findViewById(R.id.webviewll);
        LinearLayout webviewll1 = activity.findViewById(R.id.webviewll1);

        webviewll1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left, top and right margins come from i.a applied to 30, 5 and 30; the bottom margin
        // is a literal 0.
        params0.setMargins(i.a(activity.getApplicationContext(), 30), i.a(activity.getApplicationContext(), 5), i.a(activity.getApplicationContext(), 30), 0);

        webviewll.setLayoutParams(params0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // questionView gets the value i.a returns for 10 on all four sides, and webviewll then
        // gets a minimum height from i.a with 150.
        params.setMargins(i.a(activity.getApplicationContext(), 10), i.a(activity.getApplicationContext(), 10), i.a(activity.getApplicationContext(), 10), i.a(activity.getApplicationContext(), 10));

        activity.questionView.setLayoutParams(params);
        webviewll.setMinimumHeight(i.a(activity.getApplicationContext(), 150));

    }
}
