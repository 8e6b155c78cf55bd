/*
 * Covers the main screen, the market, buying chapters, owned products, settings and the web page
 * screen, reading push state from static OneSignal fields. resetPush runs before each test because
 * those fields are static and would otherwise carry tags and the started flag into the next test.
 * Helpers record purchases through the shared request queue, tap views, join texts with '|' and
 * wait for lists. Server state such as purchases and the splash config is set up inside each test
 * before the screen under test opens, and most tests end by asserting on the next started intent.
 */
package com.garmeren;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import b.b.k.k;
import c.b.a.a.a.n;

import com.android.billingclient.api.BillingClientImpl;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.Activities.*;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTest {

    @Before
    public void resetPush() {
        OneSignal.appId = OneSignal.googleProjectNumber = null;
        OneSignal.started = false;
        OneSignal.subscribed = true;
        OneSignal.tags.clear();
    }

    /**
     * Runs the splash until it starts its next screen, so the server config is stored before the
     * main screen reads it.
     */
    static void splashDone() throws Exception {
        splash s = open(splash.class);
        await(() -> shadowOf(s).peekNextStartedActivity() != null);
    }

    /** Records a purchase on the server through the app's queue. */
    static void buy(String id) throws Exception {
        boolean[] done = {false};
        // The success callback sets the flag and the error callback does nothing.
        k.i.l(app()).add(new StringRequest(Request.Method.GET, k.i.a("buyitem", "apicode", "test-user", "id", id), r -> done[0] = true, e -> {}));
        await(() -> done[0]);
    }

    static <A extends Activity> A tap(A screen, int id) {
        screen.findViewById(id).performClick();
        return screen;
    }

    /**
     * Root may be an activity or a row view. Texts of the given ids are joined with '|'; for
     * example, title and price give "Matematik Bölümü|14,99 TL". Each id must be a TextView, or
     * the cast fails.
     */
    static String texts(Object root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        return out.toString();
    }

    static View row(ListView list, int pos) {
        return list.getAdapter().getView(pos, null, list);
    }

    static ListView list(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.liste);
        // The list fills only after its request returns, so this waits for an adapter.
        await(() -> list.getAdapter() != null);
        return list;
    }

    static Intent go(Activity screen, Class<?> to) {
        // The intent is peeked before assertOpens takes it, so the caller can still read its
        // extras.
        Intent intent = shadowOf(screen).peekNextStartedActivity();
        assertOpens(screen, to);
        return intent;
    }

    static void assertView(Activity screen, String uri) {
        Intent intent = next(screen);
        // Action and data are compared as one string, so a mismatch shows both parts.
        assertEquals(Intent.ACTION_VIEW + " " + uri, intent.getAction() + " " + intent.getDataString());
    }

    static int toggle(settings s) {
        return shadowOf(((ImageView) s.findViewById(R.id.img_notifi)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainShowsConfigStartsPushAndOffersPurchase() throws Exception {
        splashDone();
        // Counts stored before the screen opens are shown as they are.
        k.i.a(app(), "examtrue", "7");
        k.i.a(app(), "examfalse", "3");
        MainActivity main = open(MainActivity.class);
        assertEquals("Test Kullanıcı|test@example.com|0|7|3|Coğrafya kategorisine yeni bir sınav eklendi.|" + main.getString(R.string.girisuyari),
                texts(main, R.id.username, R.id.email, R.id.exam_count, R.id.exam_true, R.id.exam_false, R.id.notifi1, R.id.tv_note));
        // Push is expected started, with the app id and project number taken from the config.
        assertEquals("true stand-in-app-id 000000000000", OneSignal.started + " " + OneSignal.appId + " " + OneSignal.googleProjectNumber);
        // While nothing has been bought, the note opens the buy screen.
        assertOpens(tap(main, R.id.tv_note), buyitem.class);
    }

    @Test
    public void buyerGetsChapterTagsAndNoBuyNote() throws Exception {
        buy("2");
        splashDone();
        MainActivity main = open(MainActivity.class);
        // After chapter 2 is bought, push is tagged "2" → "+" and the buy note is hidden.
        assertEquals(Map.of("2", "+"), OneSignal.tags);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_note).getVisibility());
    }

    @Test
    public void mainTilesAndBarOpenTheirScreens() {
        Object[] tiles = {R.id.mode_cat, categories.class, R.id.mode_rnd, rndcategories.class, R.id.mode_konu, konucategories.class,
                R.id.mode_market, marketpage.class, R.id.notifi_all, notifications.class, R.id.btn_settings, settings.class,
                R.id.bar_categories, categories.class, R.id.bar_leaderboard, konucategories.class, R.id.bar_profile, marketpage.class};
        // The array holds pairs of view id and expected class; each tap uses a fresh main screen,
        // because assertOpens consumes the started intent.
        for (int n = 0; n < tiles.length; n += 2) {
            assertOpens(tap(open(MainActivity.class), (Integer) tiles[n]), (Class<?>) tiles[n + 1]);
        }
    }

    @Test
    public void mainFavouritesBackAndSignedOut() {
        MainActivity main = tap(open(MainActivity.class), R.id.mode_fav);
        // With no fav value stored, the favourites tile only shows a toast and starts nothing.
        assertEquals(main.getString(R.string.favorieklenmissorubulunmamaktadir), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        k.i.a(app(), "fav", "1");
        assertOpens(tap(open(MainActivity.class), R.id.mode_fav), favquestions.class);

        main = open(MainActivity.class);
        // The positive button starts nothing, as the check at the start of the next round shows;
        // after the negative button, a home intent is started.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            assertNull(shadowOf(main).getNextStartedActivity());
            main.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(next(main).hasCategory(Intent.CATEGORY_HOME));

        k.i.a(app(), "apicode", "");
        // With an empty apicode, the main screen sends the user to sign-in.
        assertOpens(open(MainActivity.class), reglog.class);
    }

    @Test
    public void marketRowsOpenContactStoreBuyAndProducts() {
        k.i.a(app(), "wpcontact", "https://wa.me/905550000000");
        marketpage market = tap(open(marketpage.class), R.id.ll_contact);
        // The contact row opens the stored contact address as a view intent.
        assertView(market, "https://wa.me/905550000000");
        assertView(tap(market, R.id.ll_rateus), "market://details?id=com.garmeren");
        assertOpens(tap(open(marketpage.class), R.id.ll_buy), buyitem.class);
        assertOpens(tap(open(marketpage.class), R.id.ll_info), urunlerim.class);
        market = open(marketpage.class);
        market.onBackPressed();
        assertOpens(market, MainActivity.class);
    }

    @Test
    public void buyChapterThroughBillingAndServer() throws Exception {
        k.i.a(app(), "satinalma", "0");
        // The controller is kept so the activity can be destroyed at the end to check that billing
        // closes.
        var controller = Robolectric.buildActivity(buyitem.class).setup();
        buyitem screen = controller.get();
        ListView list = list(screen);
        View row = row(list, 1);
        assertEquals("Matematik Bölümü|14,99 TL", texts(row, R.id.title, R.id.price));
        row.findViewById(R.id.info).performClick();
        // The row's info button starts wvpage from the application context, so the intent is read
        // from the application's shadow.
        Intent info = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(wvpage.class.getName(), info.getComponent().getClassName());
        assertEquals("bilgi 2", info.getStringExtra("page") + " " + info.getStringExtra("id"));

        // Clicking the row records only the chosen item id; nothing is granted, tagged or stored
        // until the purchase callback below.
        shadowOf(list).performItemClick(1);
        assertEquals("2", screen.iabid);
        assertTrue(OneSignal.tags.isEmpty());
        assertEquals("0", k.i.d(app(), "satinalma"));

        // Calls the purchase callback directly for bolum_2; the server reply that follows sets
        // satinalma to 1 and adds the chapter tag.
        screen.a("bolum_2", new n("bolum_2", "GPA.0001"));
        await(() -> k.i.d(app(), "satinalma").equals("1"));
        assertEquals(screen.getString(R.string.satinalindi), ShadowToast.getTextOfLatestToast());
        assertEquals("+", OneSignal.tags.get("2"));

        buyitem again = open(buyitem.class);
        ListView bought = list(again);
        // A bought row shows the same text in its price and mobil views, and clicking it leaves
        // the item id empty.
        assertEquals(again.getString(R.string.urunalindi), texts(row(bought, 1), R.id.price, R.id.mobil));
        shadowOf(bought).performItemClick(1);
        assertEquals("", again.iabid);

        controller.destroy();
        // Destroying the activity leaves the billing client in the CLOSED state.
        assertEquals(BillingClientImpl.CLOSED, screen.bp.c_4.a);
    }

    @Test
    public void productsListPurchasesAndOpenTheirInfo() throws Exception {
        buy("2");
        urunlerim screen = open(urunlerim.class);
        // A purchase made during the test run shows today's date and the Aktif status.
        assertEquals("Matematik Bölümü|" + LocalDate.now() + "|Aktif", texts(row(list(screen), 0), R.id.title, R.id.price, R.id.info));
        shadowOf(screen.listView).performItemClick(0);
        Intent intent = go(screen, wvpage.class);
        assertEquals("urunbilgi 2", intent.getStringExtra("page") + " " + intent.getStringExtra("id"));
    }

    @Test
    public void failedListsLeaveBuyAndProductsEmpty() throws Exception {
        server.stop();
        buyitem buy = open(buyitem.class);
        urunlerim products = open(urunlerim.class);
        // Polls until nothing is in flight: the cancelAll filter counts each pending request and
        // returns false, so nothing is cancelled.
        await(() -> {
            int[] inFlight = {0};
            k.i.queue.cancelAll(r -> ++inFlight[0] < 0);
            return inFlight[0] == 0;
        });
        // Both failed requests leave their lists without adapters.
        assertNull(buy.chapterList.getAdapter());
        assertNull(products.listView.getAdapter());
    }

    @Test
    public void settingsToggleNotificationsAndOpenRows() {
        settings screen = null;
        for (boolean on : new boolean[] {false, true}) { // nothing stored shows on; then the stored value
            screen = open(settings.class);
            // In the first round nothing is stored, so the toggle shows on, and one tap turns it
            // off and unsubscribes. The second round opens with off stored, and a tap turns it
            // back on.
            assertEquals(on ? R.drawable.img_toggle_off : R.drawable.img_toggle_on, toggle(screen));
            tap(screen, R.id.ll_notifi);
            assertEquals(on ? R.drawable.img_toggle_on : R.drawable.img_toggle_off, toggle(screen));
            // The getBoolean default is the opposite of the expected value, so the assertion
            // passes only if the value was actually written.
            assertEquals(on, app().getSharedPreferences("userdata", 0).getBoolean("notifi", !on));
            assertEquals(on, OneSignal.subscribed);
        }
        assertView(tap(screen, R.id.ll_rateus), "market://details?id=com.garmeren");
        assertOpens(tap(open(settings.class), R.id.ll_sendques), sendquestion.class);
        assertEquals("hakkimizda", go(tap(open(settings.class), R.id.ll_hakkimizda), wvpage.class).getStringExtra("page"));
    }

    @Test
    public void webPageTitleUrlAndBackByPage() {
        // Each row holds the page extra, the id extra and the path expected after the base URL;
        // bilgi loads urunbilgi with its id, while hakkimizda leaves the id out.
        String[][] pages = {{"hakkimizda", "7", "hakkimizda?apicode=test-user"},
                {"bilgi", "2", "urunbilgi?apicode=test-user&id=2"}, {"urunbilgi", "3", "urunbilgi?apicode=test-user&id=3"}};
        int[] titles = {R.string.hakkimizda, R.string.urunbilgisi, R.string.urunbilgisi};
        Class<?>[] back = {settings.class, buyitem.class, urunlerim.class};
        for (int n = 0; n < pages.length; n++) {
            wvpage page = open(wvpage.class, "page", pages[n][0], "id", pages[n][1]);
            assertEquals(page.getString(titles[n]), texts(page, R.id.bar_title));
            assertEquals(server.url() + pages[n][2], shadowOf(page.webView).getLastLoadedUrl());
            page.onBackPressed();
            assertOpens(page, back[n]);
            // The bar's back button leads to the same screen, even without an id extra.
            assertOpens(tap(open(wvpage.class, "page", pages[n][0]), R.id.bar_back), back[n]);
        }
        // Without a page extra, the screen returns to main.
        assertOpens(open(wvpage.class), MainActivity.class);
    }
}
