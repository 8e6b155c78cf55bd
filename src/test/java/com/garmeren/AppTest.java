package com.garmeren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import b.b.k.k;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh stand-in API server, signed in as the seed's test user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ApiServer server;
    ServerSocket silent;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        k.i.api = server.url();
        if (k.i.queue != null) {
            k.i.queue.stop();
            k.i.queue = null;
        }
        k.i.a(app(), "apicode", "test-user");
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
        if (silent != null) silent.close();
    }

    /** Points the app at a server that takes requests and never answers, so screens stay before their reply. */
    void silence() throws IOException {
        silent = new ServerSocket(0);
        k.i.api = "http://localhost:" + silent.getLocalPort() + "/";
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <A extends Activity> A open(Class<A> screen, String... extras) {
        return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
    }

    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int n = 0; n + 1 < extras.length; n += 2) {
            intent.putExtra(extras[n], extras[n + 1]);
        }
        return intent;
    }

    /** Lets the main looper run until the condition holds (Volley answers arrive there). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int n = 0; n < 500 && !condition.getAsBoolean(); n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The screen that activity asked the host to open next. */
    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    static void assertOpens(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        assertTrue("opened " + intent.getComponent(), intent.getComponent().getClassName().equals(screen.getName()));
        assertTrue(activity.isFinishing());
    }
}
