package com.garmeren;

import android.widget.Toast;

import b.b.k.k;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.reglog;
import com.garmeren.Activities.splash;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashWithoutApicodeOpensSignIn() {
        k.i.a(app(), "apicode", "");
        assertOpens(open(splash.class), reglog.class);
    }

    @Test
    public void splashStoresConfigAndOpensMain() throws Exception {
        splash screen = open(splash.class);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertOpens(screen, MainActivity.class);
        assertEquals("test@example.com", k.i.d(app(), "email"));
        assertEquals("0", k.i.d(app(), "satinalma"));
    }

    @Test
    public void bannedUserGetsToastAndSignIn() throws Exception {
        k.i.a(app(), "apicode", "banned-user");
        splash screen = open(splash.class);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(app().getString(R.string.erisimengeli), ShadowToast.getTextOfLatestToast());
        assertEquals("1", next(screen).getStringExtra("ban"));
    }
}
