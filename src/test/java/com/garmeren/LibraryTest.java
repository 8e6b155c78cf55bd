package com.garmeren;

import android.graphics.Bitmap;

import app.key.ObjectKey;
import app.outcome.OSOutcomeSource;
import app.outcome.OSOutcomeSourceBody;
import app.util.pool.FactoryPools;

import c.c.a.n.p.l;
import c.c.a.t.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The library pieces of the first commit: utilities, cache key, pools and the outcome source. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static String sha256(byte[] bytes) throws Exception {
        return j.a(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    @Test
    public void utilities() throws Exception {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", sha256("abc".getBytes(StandardCharsets.UTF_8)));
        assertEquals(400, j.a(10, 10, Bitmap.Config.ARGB_8888));
        assertEquals(200, j.a(10, 10, Bitmap.Config.RGB_565));
        assertEquals(100, j.a(10, 10, Bitmap.Config.ALPHA_8));
        assertEquals(400, j.a(10, 10, (Bitmap.Config) null));
        assertTrue(j.a(Integer.MIN_VALUE, 5));
        assertFalse(j.a(0, 5));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertEquals(64, j.a(bitmap));
        bitmap.recycle();
        assertThrows(IllegalStateException.class, () -> j.a(bitmap));
        // A model decides equality itself; other objects use equals.
        l anything = other -> true;
        assertTrue(j.a(anything, "x"));
        assertFalse(j.b(anything, "x"));
        assertTrue(j.a(null, null));
        assertFalse(j.a(null, "x"));
        j.a();
    }

    @Test
    public void objectKeyDigestsAndEquality() throws Exception {
        ObjectKey key = new ObjectKey("kapak.png");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.a(digest);
        assertEquals(sha256("kapak.png".getBytes(StandardCharsets.UTF_8)), j.a(digest.digest()));
        assertEquals(key, new ObjectKey("kapak.png"));
        assertEquals(key.hashCode(), new ObjectKey("kapak.png").hashCode());
        assertNotEquals(key, new ObjectKey("diger.png"));
        NullPointerException error = assertThrows(NullPointerException.class, () -> new ObjectKey(null));
        assertEquals("Argument must not be null", error.getMessage());
    }

    @Test
    public void pooledListComesBackCleared() {
        b.g.k.b_2<List<String>> pool = FactoryPools.a();
        List<String> list = pool.a();
        list.add("soru");
        assertTrue(pool.a(list));
        List<String> again = pool.a();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }

    static class Pooled implements FactoryPools.d {
        final c.c.a.t.k.d verifier = c.c.a.t.k.d.a();

        @Override
        public c.c.a.t.k.d a() {
            return verifier;
        }
    }

    @Test
    public void poolMarksItsObjectsReleased() {
        b.g.k.b_2<Pooled> pool = FactoryPools.a(2, Pooled::new);
        Pooled item = pool.a();
        assertFalse(((c.c.a.t.k.d.b_2) item.a()).a);
        pool.a(item);
        assertTrue(((c.c.a.t.k.d.b_2) item.a()).a);
        assertSame(item, pool.a());
        assertFalse(((c.c.a.t.k.d.b_2) item.a()).a);
    }

    @Test
    public void outcomeSourceDescribesItsBodies() throws Exception {
        OSOutcomeSourceBody direct = new OSOutcomeSourceBody();
        direct.notificationIds.put("n1");
        assertEquals("OSOutcomeSource{directBody=OSOutcomeSourceBody{notificationIds=[\"n1\"], inAppMessagesIds=[]}, indirectBody=null}",
                new OSOutcomeSource(direct, null).toString());
    }
}
