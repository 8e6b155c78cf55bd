/*
 * Drives the practice screens end to end through the AppTest harness: choosing categories for a
 * random exam, the exam itself and its result screen, favourite questions, the notifications list
 * and sending a question. Tests open activities with extras, click views directly and await
 * network replies from the test server before asserting on texts, drawable ids, toasts and the
 * next started intent. The static helpers at the top reduce views to strings or resource ids, so
 * each assertion compares a single value. Server-side data such as favourites is set up inside
 * each test through the shared request queue.
 */
package com.garmeren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import b.b.k.k;

import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {

    static String str(int id) { return app().getString(id); }
    static String text(TextView v) { return v.getText().toString(); }
    /**
     * Returns the resource id the image view's drawable was created from, so assertions compare
     * ids such as R.drawable.img_check_on rather than drawable objects.
     */
    static int img(ImageView v) { return shadowOf(v.getDrawable()).getCreatedFromResId(); }
    /**
     * Measures and lays out the view at exactly 800x800 so that an adapter view creates its child
     * rows; without this, getChildAt has no rows to return.
     */
    static void layout(View v) {
        int size = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        v.measure(size, size);
        v.layout(0, 0, 800, 800);
    }

    static AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }
    /**
     * Takes the next started intent and returns the class name of its target.
     */
    static String started(Activity a) { return next(a).getComponent().getClassName(); }

    /** Taps button, picks the dialog's first row and waits for the toast. */
    static void toastAfter(View button, int toast) throws Exception {
        button.performClick();
        shadowOf(dialog()).clickOnItem(0);
        // The toast can follow a network reply, so this polls until the latest toast text matches
        // the expected one.
        await(() -> str(toast).equals(toast()));
    }

    /** The option of s with the right answer, or a wrong one. */
    static TextView option(rndexam s, boolean right) {
        // Options are held in A to E order, so the answer letter's index picks the right one.
        // Adding 1 modulo 5 picks a wrong neighbour: for answer E the index is 4, and the wrong
        // pick wraps to 0, which is option1.
        TextView[] o = {s.option1, s.option2, s.option3, s.option4, s.option5};
        return o[("ABCDE".indexOf(s.correctAnswer) + (right ? 0 : 1)) % 5];
    }

    static rndexam exam(String limit, String cat) throws Exception {
        rndexam s = open(rndexam.class, "limit", limit, "cat", cat);
        // Questions load over the network, so a non-null question id marks the first question as
        // shown.
        await(() -> s.questionId != null);
        return s;
    }

    @Test
    public void randomSetupPassesChosenCategoriesAndCount() throws Exception {
        rndcategories s = open(rndcategories.class);
        await(() -> s.gridView.getAdapter() != null);
        assertEquals(4, s.gridView.getCount());
        layout(s.gridView);
        // Pressing go with no category chosen only shows a toast and starts nothing.
        s.goButton.performClick();
        assertEquals(str(R.string.lutfenkategoriseciniz), toast());
        for (int cell : new int[] {1, 3, 3, 2}) { // Matematik (2), Coğrafya (32) on and off, Tarih (31)
            shadowOf(s.gridView).performItemClick(cell);
        }
        layout(s.gridView); // the cells redraw only when the adapter tells the grid
        // Cell 1 stays checked after one tap, and cell 3, tapped twice, ends unchecked.
        assertEquals(R.drawable.img_check_on, img(s.gridView.getChildAt(1).findViewById(R.id.img_check)));
        assertEquals(R.drawable.img_check_off, img(s.gridView.getChildAt(3).findViewById(R.id.img_check)));
        s.goButton.performClick();
        assertEquals(str(R.string.sorusayisiseciniz), toast());
        s.questionCountLayout.performClick();
        // Row 1 of the count dialog is the 10-question choice, which the subtitle then shows by
        // putting 10 in place of #.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(str(R.string.xsorusorulacak).replace("#", "10"), text(s.subtitleText));
        s.goButton.performClick();
        Intent go = next(s);
        // The extras carry the count as text and the still-checked ids comma-joined in the order
        // they were picked, so "2,31" follows from cell 1 being tapped before cell 2.
        assertEquals(rndexam.class.getName() + " 10 2,31", go.getComponent().getClassName() + " "
                + go.getStringExtra("limit") + " " + go.getStringExtra("cat"));
    }

    @Test
    public void randomExamCountsAnswersAndShowsResult() throws Exception {
        rndexam s = exam("3", "2");
        // With category 2, the first question id is expected to start with 21.
        assertTrue(text(s.questionCounter).equals("1 / 3") && s.questionId.startsWith("21"));
        option(s, true).performClick();
        s.nextButton.performClick();
        // The first back returns to question 1, and the second back, already on the first
        // question, leaves the counter at 1 / 3.
        s.backButton.performClick();
        s.backButton.performClick();
        assertEquals("1 / 3", text(s.questionCounter));
        s.nextButton.performClick();
        // Next moves to question 2, which gets a wrong answer, making one right and one wrong.
        option(s, false).performClick();
        assertEquals("1 1", text(s.trueText) + " " + text(s.falseText));
        s.favButton.performClick();
        assertEquals(R.drawable.img_fav_remove, img(s.favButton));
        toastAfter(s.wrongButton, R.string.hatalitesekkur);
        s.nextButton.performClick();
        // Advancing the main looper clock by 75 seconds lets the exam's timer count those seconds
        // before the exam finishes.
        ShadowLooper.idleMainLooper(75, TimeUnit.SECONDS);
        // The third question is left unanswered, so the result intent carries 1 right, 1 wrong and
        // 1 blank.
        s.nextButton.performClick();
        Intent done = next(s);
        assertEquals("1 1 1 2 75", String.join(" ", done.getStringExtra("ds"), done.getStringExtra("ys"),
                done.getStringExtra("bos"), done.getStringExtra("cat"), done.getStringExtra("saniye")));
        rndexamresult r = Robolectric.buildActivity(rndexamresult.class, done).setup().get();
        // 75 seconds is shown as 00:01:15.
        assertEquals("1 1 1 00:01:15", text(r.correctValue) + " " + text(r.wrongValue) + " " + text(r.blankValue)
                + " " + text(r.hoursText) + ":" + text(r.minutesText) + ":" + text(r.secondsText));
        r.finishButton.performClick();
        assertOpens(r, rndcategories.class);
        // Both finish and back lead to category selection.
        r.onBackPressed();
        assertEquals(rndcategories.class.getName(), started(r));
    }

    @Test
    public void rndexamHidesMarkedOptionAndTogglesLongExplanation() throws Exception {
        rndexam s = exam("10", "12");
        // The first question of category 12 is expected to hide option 5 while option 4 stays
        // visible.
        assertEquals(View.INVISIBLE, s.option5.getVisibility());
        assertEquals(View.VISIBLE, s.option4.getVisibility());
        s = exam("10", "311");
        // The order of the two questions is not fixed, so the test moves on when 3102 is not shown
        // first.
        if (!s.questionId.equals("3102")) s.nextButton.performClick();
        // 3102 has a long explanation, so its button is visible. One tap loads text containing
        // "Fatih" into the web view, and a second tap restores the question HTML.
        assertEquals(View.VISIBLE, s.exitButton.getVisibility());
        s.exitButton.performClick();
        assertTrue(shadowOf(s.questionView).getLastLoadDataWithBaseURL().data.contains("Fatih"));
        s.exitButton.performClick();
        assertEquals(s.questionHtml, shadowOf(s.questionView).getLastLoadDataWithBaseURL().data);
        (s.index == 0 ? s.nextButton : s.backButton).performClick(); // to 3101, whose explanation is short
        assertEquals(View.INVISIBLE, s.exitButton.getVisibility());
    }

    @Test
    public void newExamDoesNotCountEarlierAnswers() throws Exception {
        // The earlier exam's right answer is stored, yet the fresh exam starts its counts at zero.
        option(exam("10", "2"), true).performClick();
        rndexam s = exam("10", "2");
        option(s, false).performClick();
        assertEquals("0 1", text(s.trueText) + " " + text(s.falseText));
    }

    @Test
    public void rndexamWithoutQuestionsReturnsToCategories() throws Exception {
        // Without a cat extra the exam leaves at once. With an unknown category it leaves only
        // after the empty reply arrives, which is why the test awaits it.
        assertOpens(open(rndexam.class, "limit", "10"), rndcategories.class);
        rndexam empty = open(rndexam.class, "limit", "10", "cat", "999");
        await(() -> shadowOf(empty).peekNextStartedActivity() != null);
        assertOpens(empty, rndcategories.class);
    }

    static void favourite(String id) throws Exception {
        // A one-element array lets the callback lambda set the flag the await polls.
        boolean[] done = {false};
        k.i.l(app()).add(new StringRequest(0, k.i.a("favques", "apicode", "test-user", "id", id), r -> done[0] = true, e -> {}));
        await(() -> done[0]);
    }

    @Test
    public void favouriteQuestionsCanBeAnsweredBrowsedAndToggled() throws Exception {
        favourite("2101");
        favourite("2102");
        favquestions f = open(favquestions.class);
        // Waits until both favourites have loaded and the first one is shown.
        await(() -> text(f.exam_ques_txt).equals("1 / 2"));
        f.exam_previous.performClick();
        // Going back on the first question only shows a toast.
        assertEquals(str(R.string.ilksorudasiniz), toast());
        f.opt2.performClick(); // 2101's answer is B
        f.favimg.performClick();
        // The first star tap shows the add icon and the second shows the remove icon again.
        assertEquals(R.drawable.img_fav_add, img(f.favimg));
        f.favimg.performClick();
        assertEquals(R.drawable.img_fav_remove, img(f.favimg));
        toastAfter(f.exam_wrong, R.string.hatalitesekkur);
        f.exam_next.performClick();
        assertEquals("2 / 2", text(f.exam_ques_txt));
        f.opt1.performClick();
        assertEquals("1 1", text(f.exam_true_txt) + " " + text(f.exam_false_txt));
        f.exam_next.performClick();
        // Next after the last favourite shows a toast and returns to the main screen.
        assertEquals(str(R.string.favoritamamladiniz), toast());
        assertOpens(f, MainActivity.class);
    }

    @Test
    public void noFavouritesShowsNothingAndExitStillLeaves() throws Exception {
        boolean[] done = {false};
        // The listener fires when the favourites request completes; since no favourites come back,
        // no question HTML is ever loaded.
        k.i.l(app()).addRequestFinishedListener(r -> done[0] = true);
        favquestions f = open(favquestions.class);
        await(() -> done[0]);
        assertNull(shadowOf(f.questionView).getLastLoadDataWithBaseURL());
        f.exitexam.performClick();
        dialog().getButton(BUTTON_NEGATIVE).performClick();
        // The negative button of the exit dialog still leaves the screen; idling the looper lets
        // the dialog's handler run before the assertion.
        ShadowLooper.idleMainLooper();
        assertOpens(f, MainActivity.class);
    }

    @Test
    public void notificationsListNewestFirst() throws Exception {
        notifications s = open(notifications.class);
        await(() -> s.listView.getAdapter() != null);
        String rows = "";
        for (int n = 0; n < s.listView.getAdapter().getCount(); n++) {
            // A null convertView makes the adapter build each row fresh.
            View row = s.listView.getAdapter().getView(n, null, s.listView);
            rows += text(row.findViewById(R.id.tv_title)) + " " + text(row.findViewById(R.id.tv_date)) + ";";
        }
        // Rows are expected in date order, newest first.
        assertEquals("Yeni sınav eklendi 2026-12-01;Kampanya 2026-11-25;Hoş geldiniz 2026-11-20;", rows);
        View first = s.listView.getAdapter().getView(0, null, s.listView);
        assertEquals("Coğrafya kategorisine yeni bir sınav eklendi.", text(first.findViewById(R.id.tv_message)));
        s.findViewById(R.id.bar_main).performClick();
        // Both the bar and back lead to the main screen.
        assertOpens(s, MainActivity.class);
        s.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(s));
    }

    @Test
    public void sendQuestionValidatesThenSends() throws Exception {
        sendquestion s = open(sendquestion.class);
        // After trimming, two letters fail the minimum-length check. A valid question then fails
        // next on the empty option 1.
        s.questionInput.setText("  ab  ");
        s.sendView.performClick();
        assertEquals(str(R.string.min5karakter), String.valueOf(s.questionInput.getError()));
        s.questionInput.setText("Soru metni ğüş?");
        s.sendView.performClick();
        assertEquals(str(R.string.zorunlualan), String.valueOf(s.option1Input.getError()));
        // The queue is still null, showing that nothing was sent while the form was invalid.
        assertNull("nothing sent", k.i.queue);
        s.trueAnswerView.performClick();
        // Row 1 of the answer dialog selects option B.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(str(R.string.bsikki), text(s.trueAnswerView));
        s.checkImage.performClick();
        s.checkView.performClick();
        // The check is expected off after tapping the image and then the row, and on after one
        // more tap on the image.
        assertEquals(R.drawable.img_check_off, img(s.checkImage));
        s.checkImage.performClick();
        assertEquals(R.drawable.img_check_on, img(s.checkImage));
        s.option1Input.setText("Birinci");
        s.option2Input.setText("İkinci");
        s.option3Input.setText("Üçüncü");
        // Three options are enough to send; the toast is awaited because it follows the server
        // reply.
        s.sendView.performClick();
        await(() -> str(R.string.sorugonderildi).equals(toast()));
    }
}
