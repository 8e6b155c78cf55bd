/*
 * Exercises small library helpers under Robolectric: SHA-256 hex output, bitmap byte sizes,
 * dimension checks, model-aware equality, the object cache key, the factory pools and the outcome
 * source's string form. Each test builds its own objects, so no state passes between tests. The
 * shared sha256 helper makes digests from the key and from raw bytes come out in the same hex
 * form, so the two can be compared directly.
 */
package com.garmeren;

import android.graphics.Bitmap;

import androidx.core.util.Pools;

import app.key.ObjectKey;
import app.outcome.OSOutcomeSource;
import app.outcome.OSOutcomeSourceBody;
import app.util.pool.FactoryPools;

import com.bumptech.glide.load.model.Model;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.StateVerifier;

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

    /**
     * Hashes the whole array in one SHA-256 pass and hex-encodes the 32-byte result with the same
     * utility the key test uses, so both sides of a comparison are encoded alike.
     */
    static String sha256(byte[] bytes) throws Exception {
        return Util.sha256BytesToHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    @Test
    public void utilities() throws Exception {
        // A fixed 64-character digest of the three bytes "abc" checks both the hash and the hex
        // encoding, including its lowercase letters and byte order.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", sha256("abc".getBytes(StandardCharsets.UTF_8)));
        // Size is width times height times bytes per pixel: 10*10*4 = 400 for ARGB_8888, 10*10*2 =
        // 200 for RGB_565 and 10*10*1 = 100 for ALPHA_8.
        assertEquals(400, Util.getBitmapByteSize(10, 10, Bitmap.Config.ARGB_8888));
        assertEquals(200, Util.getBitmapByteSize(10, 10, Bitmap.Config.RGB_565));
        assertEquals(100, Util.getBitmapByteSize(10, 10, Bitmap.Config.ALPHA_8));
        // A null config is expected to count 4 bytes per pixel, giving the same 400 as ARGB_8888.
        assertEquals(400, Util.getBitmapByteSize(10, 10, (Bitmap.Config) null));
        // Integer.MIN_VALUE as a width is accepted while 0 is refused, so the check is not a plain
        // greater-than-zero test.
        assertTrue(Util.isValidDimensions(Integer.MIN_VALUE, 5));
        assertFalse(Util.isValidDimensions(0, 5));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4x4 ARGB_8888 bitmap is 4*4*4 = 64 bytes; once recycled, the same call is expected to
        // throw IllegalStateException.
        assertEquals(64, Util.getBitmapByteSize(bitmap));
        bitmap.recycle();
        assertThrows(IllegalStateException.class, () -> Util.getBitmapByteSize(bitmap));
        // A model decides equality itself; other objects use equals.
        Model anything = other -> true;
        assertTrue(Util.bothModelsNullEquivalentOrEquals(anything, "x"));
        assertFalse(Util.bothNullOrEqual(anything, "x"));
        // Two nulls count as equivalent, while one null against a value does not.
        assertTrue(Util.bothModelsNullEquivalentOrEquals(null, null));
        assertFalse(Util.bothModelsNullEquivalentOrEquals(null, "x"));
        // Passes because Robolectric runs the test body on the main looper thread.
        Util.assertMainThread();
    }

    @Test
    public void objectKeyDigestsAndEquality() throws Exception {
        ObjectKey key = new ObjectKey("kapak.png");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        // The key is expected to add exactly the UTF-8 bytes of "kapak.png" to the digest, with
        // nothing before or after them.
        assertEquals(sha256("kapak.png".getBytes(StandardCharsets.UTF_8)), Util.sha256BytesToHex(digest.digest()));
        assertEquals(key, new ObjectKey("kapak.png"));
        assertEquals(key.hashCode(), new ObjectKey("kapak.png").hashCode());
        assertNotEquals(key, new ObjectKey("diger.png"));
        // Null is rejected when the key is built, with this exact message.
        NullPointerException error = assertThrows(NullPointerException.class, () -> new ObjectKey(null));
        assertEquals("Argument must not be null", error.getMessage());
    }

    @Test
    public void pooledListComesBackCleared() {
        // The list pool is expected to clear a list on release, so a reused list never carries
        // items from its previous user.
        Pools.Pool<List<String>> pool = FactoryPools.simpleList();
        List<String> list = pool.acquire();
        list.add("soru");
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        // assertSame shows that the pool hands back the very instance it was given, not a new
        // list.
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }

    /**
     * A minimal poolable object. The pool marks release through the verifier this returns, so the
     * getter gives back the same final instance on every call.
     */
    static class Pooled implements FactoryPools.Poolable {
        final StateVerifier verifier = StateVerifier.newInstance();

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolMarksItsObjectsReleased() {
        // A pool holding at most two items, where Pooled::new makes an item whenever the pool is
        // empty.
        Pools.Pool<Pooled> pool = FactoryPools.simple(2, Pooled::new);
        Pooled item = pool.acquire();
        assertFalse(((StateVerifier.DefaultStateVerifier) item.getVerifier()).isReleased);
        // Release sets the verifier's released flag and the next acquire clears it, while the same
        // instance comes back.
        pool.release(item);
        assertTrue(((StateVerifier.DefaultStateVerifier) item.getVerifier()).isReleased);
        assertSame(item, pool.acquire());
        assertFalse(((StateVerifier.DefaultStateVerifier) item.getVerifier()).isReleased);
    }

    @Test
    public void outcomeSourceDescribesItsBodies() throws Exception {
        OSOutcomeSourceBody direct = new OSOutcomeSourceBody();
        direct.notificationIds.put("n1");
        // The expected string shows the ids in JSON array form, an empty in-app list as [] and the
        // missing indirect body printed as null.
        assertEquals("OSOutcomeSource{directBody=OSOutcomeSourceBody{notificationIds=[\"n1\"], inAppMessagesIds=[]}, indirectBody=null}",
                new OSOutcomeSource(direct, null).toString());
    }
}
