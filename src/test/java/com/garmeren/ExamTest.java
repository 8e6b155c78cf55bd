/*
 * Drives the exam and topic screens under Robolectric against the server that AppTest starts. Each
 * test opens a screen with its extras, lets Volley replies arrive through await, and then checks
 * views, stored preferences and the screen the activity started next. The done list records every
 * finished request URL, so tests can wait for a particular request or count how often it was sent.
 * The helpers at the end wrap the repeated steps: opening an exam and waiting for its first
 * question, asserting the next screen and its extras, following that screen, and reading row
 * texts.
 */
package com.garmeren;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;

import com.garmeren.Activities.*;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTest {
    /**
     * A CopyOnWriteArrayList, so the streams in the tests can read it while the listener keeps
     * adding URLs.
     */
    final List<String> done = new CopyOnWriteArrayList<>();

    @Before
    public void track() {
        // JUnit 4 runs the superclass @Before first, and AppTest's drops the old queue there.
        // k.i.l therefore builds a fresh queue, and this listener sees only the current test's
        // requests.
        k.i.l(app()).addRequestFinishedListener(r -> done.add(r.getUrl()));
    }

    @Test
    public void categoryRowsAndTaps() throws Exception {
        // Saves exam 11's right, wrong and blank counts as "2-1-0", so its row should show 2 right
        // and the redo label.
        app().getSharedPreferences("examcat", 0).edit().putString("11", "2-1-0").commit();
        categories top = open(categories.class);
        View cat = row(loaded(top.listView), 0);
        // show gives "-" for any view that is not VISIBLE. The top category row shows its tag and
        // hides the question count.
        assertEquals("Sözel -", show(cat, R.id.tv_tag, R.id.tv_ques));
        shadowOf(top.listView).performItemClick(0);
        categories turkce = follow(top, categories.class, "id", "1", "title", "Türkçe");
        ListView list = loaded(turkce.listView);
        View e11 = row(list, 0), e12 = row(list, 1);
        int[] ids = {R.id.tv_tag, R.id.tv_trueans, R.id.tv_time, R.id.yeniden};
        assertEquals("Test 2 - Yeniden çöz", show(e11, ids));
        // Exam 12 has no saved counts, so its row shows the time, no right count and no redo
        // label.
        assertEquals("Test  01:00 -", show(e12, ids));
        assertEquals(R.drawable.oval_item_cat_pink, res(e12.findViewById(R.id.mainlayout).getBackground()));
        // A category row (no time, no counts) reused for an exam row shows the exam's time and counts.
        assertEquals("Test  01:00 -", show(list.getAdapter().getView(1, cat, list), ids));
        shadowOf(list).performItemClick(1);
        // The exam screen gets the exam id and time along with the parent category's id and title
        // as gid and gtitle.
        assertNext(turkce, exam.class, "id", "12", "questime", "30", "gid", "1", "gtitle", "Türkçe");
    }

    @Test
    public void categoryTopBarBackAndFavourites() throws Exception {
        categories c = open(categories.class);
        assertEquals(R.drawable.favorites, res(c.settingsButton.getDrawable()));
        c.settingsButton.performClick();
        assertNext(c, favquestions.class);
        // The back helper waits for the list to load before pressing back. A first-level category
        // goes back to the top list, which has no id.
        categories top = back(open(categories.class, "id", "1", "title", "Türkçe"));
        assertFalse(assertNext(top, categories.class).hasExtra("id"));
        // Category id 0 goes back to MainActivity, and category 31 goes back to its parent, 3.
        assertNext(back(open(categories.class, "id", "0")), MainActivity.class);
        assertNext(back(open(categories.class, "id", "31", "title", "Tarih")), categories.class,
                "id", "3", "title", "Sosyal Bilgiler");
    }

    @Test
    public void screensBeforeTheirReply() throws Exception {
        // Requests now hang without a reply, so each screen below is used before it has any data.
        silence();
        exam e = open(exam.class, "id", "21", "questime", "1", "gid", "2", "gtitle", "Matematik");
        idleMainLooper(2, SECONDS); // the question time runs out before any question is shown
        e.optionView1.performClick();
        open(rndexam.class, "limit", "10", "cat", "2").option1.performClick();
        open(favquestions.class).opt1.performClick();
        // Option taps that come before any question arrives store no result.
        assertTrue(app().getSharedPreferences("results", 0).getAll().isEmpty());
        assertFalse(e.isFinishing());
        categories c = open(categories.class, "id", "1", "title", "Türkçe");
        c.onBackPressed();
        assertFalse(assertNext(c, categories.class).hasExtra("id"));
        konucategories t = open(konucategories.class, "id", "2", "title", "Tarih Konuları");
        t.onBackPressed();
        // Back on a topic category before its reply still leads to the top topic list, which has
        // no id.
        assertFalse(assertNext(t, konucategories.class).hasExtra("id"));
    }

    @Test
    public void examAnswersAndFinish() throws Exception {
        // Exam 21 has four questions and 30 seconds per question.
        exam e = exam("21", "30");
        assertEquals("1 / 4", text(e.questionNumberView));
        e.optionView2.performClick();
        assertEquals(R.drawable.oval_opt_true, res(e.optionView2.getBackground()));
        e.nextButton.performClick();
        e.optionView1.performClick();
        assertEquals(R.drawable.oval_opt_false, res(e.optionView1.getBackground()));
        // Question 1 answered right and question 2 wrong, so both counters read 1.
        assertEquals("1 1", show(e.findViewById(android.R.id.content), R.id.exam_true_txt, R.id.exam_false_txt));
        e.backButton.performClick();
        assertEquals("1 / 4", text(e.questionNumberView));
        for (int n = 0; n < 3; n++) e.nextButton.performClick();
        e.optionView1.performClick();
        idleMainLooper(5, SECONDS);
        e.nextButton.performClick();
        // Questions 1 right, 2 wrong, 3 skipped and 4 wrong make ds 1, ys 2 and bos 1. saniye
        // matches the five seconds idled.
        assertNext(e, examresult.class, "ds", "1", "ys", "2", "bos", "1", "tid", "21", "saniye", "5");
    }

    @Test
    public void examFavouriteReportAndBack() throws Exception {
        exam e = exam("21", "30");
        assertEquals(R.drawable.img_fav_add, res(e.favButton.getDrawable()));
        e.favButton.performClick();
        assertEquals(R.drawable.img_fav_remove, res(e.favButton.getDrawable()));
        // Waits for the favourite request to finish; then a freshly opened exam must show the
        // question as a favourite.
        await(() -> done.stream().anyMatch(u -> u.contains("favques")));
        assertEquals(R.drawable.img_fav_remove, res(exam("21", "30").favButton.getDrawable()));
        e.wrongButton.performClick();
        // Picking the first report reason must bring up the thank-you toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> app().getString(R.string.hatalitesekkur).equals(ShadowToast.getTextOfLatestToast()));
        e.onBackPressed();
        button(BUTTON_POSITIVE);
        // The positive button of the leave dialog keeps the exam open.
        assertNull(shadowOf(e).peekNextStartedActivity());
        e.onBackPressed();
        button(BUTTON_NEGATIVE);
        // The negative button leaves, and the exam's gid and gtitle come back as the category's id
        // and title.
        assertNext(e, categories.class, "id", "2", "title", "Matematik");
    }

    @Test
    public void explanationToggle() throws Exception {
        // With questime 0 the time bar is hidden and has zero height.
        exam e = exam("11", "0");
        assertEquals(INVISIBLE, e.timeBar.getVisibility());
        assertEquals(0, e.timeBar.getLayoutParams().height);
        assertEquals(VISIBLE, e.exitButton.getVisibility());
        e.exitButton.performClick();
        assertTrue(shown(e).contains("yalın"));
        // Each tap swaps between the explanation and the question HTML.
        e.exitButton.performClick();
        assertEquals(e.questionHtml, shown(e));
        e.exitButton.performClick();
        assertTrue(shown(e).contains("yalın"));
        e.nextButton.performClick();
        // The next question has no explanation, so the toggle is hidden.
        assertEquals(INVISIBLE, e.exitButton.getVisibility());
    }

    @Test
    public void hiddenOptionMarker() throws Exception {
        exam e = exam("12", "30");
        // Exam 12's first question shows four options and hides the fifth option view.
        assertEquals(List.of(VISIBLE, VISIBLE, VISIBLE, VISIBLE, INVISIBLE), Stream.of(e.optionView1, e.optionView2,
                e.optionView3, e.optionView4, e.optionView5).map(View::getVisibility).toList());
    }

    @Test
    public void timeoutAdvancesThenEnds() throws Exception {
        exam e = exam("21", "30");
        // 31 seconds passes the 30-second limit, so the exam moves on to question 2 with no answer
        // given.
        idleMainLooper(31, SECONDS);
        assertEquals("2 / 4", text(e.questionNumberView));
        e.nextButton.performClick();
        e.nextButton.performClick();
        idleMainLooper(31, SECONDS);
        // Nothing was answered, so all four questions count as blank.
        assertNext(e, examresult.class, "ds", "0", "ys", "0", "bos", "4", "tid", "21");
    }

    @Test
    public void emptyOrFailedLists() throws Exception {
        exam unknown = open(exam.class, "id", "99", "questime", "0", "gid", "1", "gtitle", "Türkçe");
        // Unknown exam id 99 sends the user back to the category given in gid and gtitle.
        assertNext(unknown, categories.class, "id", "1", "title", "Türkçe");
        server.stop();
        categories c = open(categories.class, "id", "1", "title", "Türkçe");
        exam failed = open(exam.class, "id", "21", "questime", "0", "gid", "1", "gtitle", "Türkçe");
        assertNext(failed, categories.class, "id", "1", "title", "Türkçe");
        await(() -> done.stream().anyMatch(u -> u.contains("/categories")));
        // With the server stopped, the category list never gets an adapter and the screen stays
        // open.
        assertNull(c.listView.getAdapter());
        assertFalse(c.isFinishing());
    }

    @Test
    public void examResultSendsAndKeepsScore() throws Exception {
        // Stores answers for three questions: 2101 B right, 2102 A wrong, 2103 C right.
        k.i.a(app(), "2101", "B", 1);
        k.i.a(app(), "2102", "A", 0);
        k.i.a(app(), "2103", "C", 1);
        ActivityController<examresult> screen = Robolectric.buildActivity(examresult.class, intent(examresult.class,
                "ds", "2", "ys", "1", "bos", "1", "tid", "21", "saniye", "3725", "id", "2", "title", "Matematik")).setup();
        // The score is saved under the exam id as right-wrong-blank.
        assertEquals("2-1-1", app().getSharedPreferences("examcat", 0).getString("21", ""));
        // examcount turns "1" once the answers request has been handled.
        await(() -> "1".equals(k.i.d(app(), "examcount")));
        examresult r = screen.recreate().get(); // turned: the same extras, with saved state
        // Gives a possible second send time to finish, so the count below would catch it.
        for (int n = 0; n < 50; n++, Thread.sleep(20)) idleMainLooper();
        assertEquals(1, done.stream().filter(u -> u.contains("sendans")).count());
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as 01 02 05.
        assertEquals("01 02 05 2 1 1", show(r.findViewById(android.R.id.content), R.id.saat, R.id.dakika, R.id.saniye, R.id.tv_dogru, R.id.tv_yanlis, R.id.tv_bos));
        assertEquals("2 1", k.i.d(app(), "examtrue") + " " + k.i.d(app(), "examfalse"));
        String sent = done.stream().filter(u -> u.contains("sendans")).findFirst().get();
        // The ans parameter is Base64 JSON holding each stored question id with its letter.
        String ans = new String(Base64.getMimeDecoder().decode(Uri.parse(sent).getQueryParameter("ans")));
        assertTrue(ans, ans.contains("{\"id\":\"2101\",\"ans\":\"B\"}") && ans.contains("{\"id\":\"2102\",\"ans\":\"A\"}"));
        r.bitir.performClick();
        View row = row(loaded(follow(r, categories.class, "id", "2", "title", "Matematik").listView), 0);
        // The finished exam's category row now shows the counts saved from this result.
        assertEquals("2 1 1", show(row, R.id.tv_trueans, R.id.tv_false_ans, R.id.tv_not_ans));
    }

    @Test
    public void topicTree() throws Exception {
        konucategories top = open(konucategories.class);
        // The second top topic row opens topic category 2.
        shadowOf(loaded(top.liste)).performItemClick(1);
        konucategories tarih = follow(top, konucategories.class, "id", "2", "title", "Tarih Konuları");
        ListView list = loaded(tarih.liste);
        tarih.onBackPressed();
        assertFalse(assertNext(tarih, konucategories.class).hasExtra("id"));
        shadowOf(list).performItemClick(0);
        assertNext(tarih, konucategories.class, "id", "21", "title", "Osmanlı Tarihi");
        shadowOf(list).performItemClick(1);
        konudetails d = follow(tarih, konudetails.class, "id", "201", "gid", "2", "gtitle", "Tarih Konuları");
        // The web view loads the address that k.i.a builds from the stored apicode and the topic
        // id.
        assertEquals(k.i.a("konudetails", "apicode", "test-user", "id", "201"), shadowOf(d.wv).getLastLoadedUrl());
        d.back.performClick();
        assertNext(d, konucategories.class, "id", "2", "title", "Tarih Konuları");
    }

    /**
     * correctAnswer is set only once the first question has loaded, so the returned exam is ready
     * to be clicked.
     */
    static exam exam(String id, String time) throws InterruptedException {
        exam e = open(exam.class, "id", id, "questime", time, "gid", "2", "gtitle", "Matematik");
        await(() -> e.correctAnswer != null);
        return e;
    }

    static categories back(categories screen) throws InterruptedException {
        await(() -> screen.adapter != null);
        screen.onBackPressed();
        return screen;
    }

    /**
     * Waits for a started screen, then checks its class, each name/value extra pair, and that the
     * old screen is finishing. An unpaired last extra is ignored.
     */
    static Intent assertNext(Activity from, Class<?> to, String... extras) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent in = next(from);
        assertEquals(to.getName(), in.getComponent().getClassName());
        for (int n = 0; n + 1 < extras.length; n += 2) assertEquals(extras[n + 1], in.getStringExtra(extras[n]));
        assertTrue(from.isFinishing());
        return in;
    }

    static <A extends Activity> A follow(Activity from, Class<A> to, String... extras) throws InterruptedException {
        // Builds the next screen from the very intent that was asserted, so it runs with those
        // extras.
        return Robolectric.buildActivity(to, assertNext(from, to, extras)).setup().get();
    }

    static ListView loaded(ListView list) throws InterruptedException {
        await(() -> list.getAdapter() != null);
        return list;
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row instead of reusing one.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String show(View root, int... ids) {
        // INVISIBLE and GONE views both read as "-", and the texts are joined with single spaces.
        return IntStream.of(ids).mapToObj(id -> (TextView) root.findViewById(id))
                .map(v -> v.getVisibility() == VISIBLE ? text(v) : "-").collect(Collectors.joining(" "));
    }

    static String shown(exam e) {
        // The HTML most recently loaded into the question web view.
        return shadowOf(e.questionView).getLastLoadDataWithBaseURL().data;
    }

    static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static void button(int which) {
        // Idles the looper afterwards so the button's handler runs before the next check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idleMainLooper();
    }
}
