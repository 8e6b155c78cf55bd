/*
 * Pins two k.i rules without any screen: the URL built from an endpoint and key/value pairs, and
 * the right/wrong marks kept per question in the answers preferences, which a clear call empties.
 */
package com.garmeren;

import android.content.SharedPreferences;

import b.b.k.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The helper rules the screens rest on: API addresses and the answers of the running exam. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void addressKeepsEachValueWhole() throws Exception {
        // Sets the base address that the expected URLs begin with.
        k.i.api = "http://localhost:9/";
        // Values are expected to be percent-encoded with %20 for spaces and UTF-8 bytes for
        // Turkish letters, so '+', '/', '=' and newlines survive whole. Email and name values pass
        // through unchanged, while a '%' in any other value is encoded again as %25.
        assertEquals("http://localhost:9/sendans?q=Soru%20metni%20%C4%9F%3F&ans=eyJh%2B%2Fw%3D%3D%0AQUJD%0A&p=100%25%20do%C4%9Fru&email=a%40b&name=ab+c%C3%A7",
                k.i.a("sendans", "q", "Soru metni ğ?", "ans", "eyJh+/w==\nQUJD\n", "p", "100% doğru", "email", "a%40b", "name", "ab+c%C3%A7"));
        assertEquals("http://localhost:9/x?name=7+Deniz+Kaya&q=%2520%20indirimle%20%C3%BCr%C3%BCn",
                k.i.a("x", "name", "7+Deniz+Kaya", "q", "%20 indirimle ürün"));
    }

    @Test
    public void answersAreStoredCountedAndCleared() {
        android.content.Context app = AppTest.app();
        assertNotNull(k.i.c(app, "7"));
        // An unanswered question is expected to give a value that is neither 0 nor 1.
        assertTrue(k.i.c(app, "7") != 0 && k.i.c(app, "7") != 1);
        // 1 marks right and 0 wrong, and the chosen letter is saved under the question id.
        k.i.a(app, "7", "B", 1);
        k.i.a(app, "8", "C", 0);
        assertEquals(1, (int) k.i.c(app, "7"));
        assertEquals(0, (int) k.i.c(app, "8"));
        SharedPreferences answers = app.getSharedPreferences("answers", 0);
        assertEquals("B", answers.getString("7", ""));
        assertEquals(2, answers.getAll().size());
        k.i.f(app);
        assertTrue(answers.getAll().isEmpty());
        // After clearing, no preferences remain and question 7 no longer reads as right.
        assertTrue(k.i.c(app, "7") != 1);
    }
}
