/*
 * Checks the start flow: the splash screen's choice between sign-in and main, the config it
 * stores, its single retry one second after a failed config request, the ban case, and the sign-in
 * screen's handling of a result. Tests vary the apicode value (empty, banned-user or the harness
 * default) to choose what the server sees. They then await the next started activity, because the
 * config arrives over the network.
 */
package com.garmeren;

import android.app.Activity;
import android.content.Intent;

import b.b.k.k;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.reglog;
import com.garmeren.Activities.splash;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashWithoutApicodeOpensSignIn() {
        // An empty apicode sends the splash straight to sign-in without waiting for the network.
        k.i.a(app(), "apicode", "");
        assertOpens(open(splash.class), reglog.class);
    }

    @Test
    public void splashStoresConfigAndOpensMain() throws Exception {
        splash screen = open(splash.class);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertOpens(screen, MainActivity.class);
        // Config values from the server are read back by key once the splash has moved on.
        assertEquals("test@example.com", k.i.d(app(), "email"));
        assertEquals("0", k.i.d(app(), "satinalma"));
    }

    @Test
    public void splashTriesConfigAgainASecondAfterAFailure() throws Exception {
        List<String> tries = new CopyOnWriteArrayList<>();
        // Records the URL of every finished request, failures included; CopyOnWriteArrayList lets
        // the await loop read the list while the listener appends to it.
        k.i.l(app()).addRequestFinishedListener(r -> tries.add(r.getUrl()));
        // With the server stopped, the config request fails.
        server.stop();
        open(splash.class);
        await(() -> tries.size() == 1);
        // About half a second of real time with an idle looper brings no second try; advancing the
        // looper clock by one second then triggers it.
        for (int n = 0; n < 25; n++, Thread.sleep(20)) ShadowLooper.idleMainLooper();
        assertEquals(1, tries.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> tries.size() == 2);
    }

    @Test
    public void bannedUserGetsToastAndSignIn() throws Exception {
        k.i.a(app(), "apicode", "banned-user");
        splash screen = open(splash.class);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // A banned user sees this toast, and the sign-in intent carries ban=1.
        assertEquals(app().getString(R.string.erisimengeli), ShadowToast.getTextOfLatestToast());
        assertEquals("1", next(screen).getStringExtra("ban"));
    }

    @Test
    public void signInStoresApicodeAndOpensSplash() throws Exception {
        k.i.a(app(), "apicode", "");
        reglog screen = open(reglog.class);
        // The click starts the sign-in intent, which the test answers with an account result built
        // from the helper's extras.
        screen.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = next(screen);
        Intent account = new Intent().putExtra(SignInHelper.EXTRA_ID, "42").putExtra(SignInHelper.EXTRA_NAME, "Yeni Üye")
                .putExtra(SignInHelper.EXTRA_EMAIL, "yeni+uye@example.com").putExtra(SignInHelper.EXTRA_TOKEN, "token");
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, account);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertOpens(screen, splash.class);
        // The new user's own profile comes back, so the encoded email reached the server whole.
        splash next = open(splash.class);
        await(() -> shadowOf(next).peekNextStartedActivity() != null);
        assertEquals("yeni+uye@example.com", k.i.d(app(), "email"));
        // The username is expected as the account id followed by the name.
        assertEquals("42 Yeni Üye", k.i.d(app(), "username"));
    }

    @Test
    public void failedSignInShowsItsStatus() {
        k.i.a(app(), "apicode", "");
        reglog screen = open(reglog.class);
        screen.findViewById(R.id.sign_in_button).performClick();
        // A cancelled result with no data shows the status the helper derives from a null intent
        // and leaves apicode empty.
        shadowOf(screen).receiveResult(next(screen), Activity.RESULT_CANCELED, null);
        assertEquals(SignInHelper.getSignInResultFromIntent(null).status.toString(), ShadowToast.getTextOfLatestToast());
        assertEquals("", k.i.d(app(), "apicode"));
    }
}
