package b.b.k;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class k {

    /**
     * The app's helpers: stored values, navigation, API addresses, the request queue, typefaces and
     * the answers of the running exam.
     */
    public static class i {
        /** Base address of the API server; tests and the start point it at the server they run. */
        public static String api = System.getProperty("api.url", "http://localhost:8080/");

        public static RequestQueue queue;

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }

        public static String d(Context context, String key) {
            return prefs(context).getString(key, "");
        }

        public static void a(Context context, String key, String value) {
            prefs(context).edit().putString(key, value).commit();
        }

        public static void a(Context context, String key, boolean value) {
            prefs(context).edit().putBoolean(key, value).commit();
        }

        /** Opens screen to with the extras given as name/value pairs and closes from. */
        public static void a(Activity from, Class<?> to, String... extras) {
            Intent intent = new Intent(from, to);
            for (int n = 0; n + 1 < extras.length; n += 2) {
                intent.putExtra(extras[n], extras[n + 1]);
            }
            from.startActivity(intent);
            from.finish();
        }

        /** The API address of endpoint with the name/value pairs as its query. */
        public static String a(String endpoint, String... params) {
            StringBuilder url = new StringBuilder(api).append(endpoint);
            for (int n = 0; n + 1 < params.length; n += 2) {
                // A value wholly in URLEncoder's form (letters, digits, . - * _, + and %XX, with at
                // least one + or %XX) was encoded by its caller and goes as it is (a%40b, ab+cd).
                String value = String.valueOf(params[n + 1]);
                boolean encoded = value.matches("([A-Za-z0-9.*_+-]|%[0-9A-Fa-f]{2})+") && value.matches(".*(\\+|%[0-9A-Fa-f]{2}).*");
                value = encoded ? value : Uri.encode(value);
                url.append(n == 0 ? '?' : '&').append(Uri.encode(params[n])).append('=').append(value);
            }
            return url.toString();
        }

        public static synchronized RequestQueue l(Context context) {
            if (queue == null) {
                Context app = context.getApplicationContext();
                queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
                queue.start();
            }
            return queue;
        }

        public static Typeface a(Context context) {
            return Typeface.DEFAULT;
        }

        public static Typeface b(Context context) {
            return Typeface.DEFAULT_BOLD;
        }

        public static Typeface c(Context context) {
            return Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
        }

        public static Typeface d(Context context) {
            return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        public static Typeface e(Context context) {
            return Typeface.create(Typeface.SERIF, Typeface.BOLD);
        }

        /** Rate us: opens the app's store page. */
        public static void b(Activity activity) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }

        /** Clears the answers of the previous exam. */
        public static void f(Context context) {
            context.getSharedPreferences("answers", Context.MODE_PRIVATE).edit().clear().commit();
            context.getSharedPreferences("results", Context.MODE_PRIVATE).edit().clear().commit();
        }

        /** Stores the chosen letter of a question and whether it was right (1) or wrong (0). */
        public static void a(Context context, String questionId, String letter, int right) {
            context.getSharedPreferences("answers", Context.MODE_PRIVATE).edit().putString(questionId, letter).commit();
            context.getSharedPreferences("results", Context.MODE_PRIVATE).edit().putInt(questionId, right).commit();
        }

        /** 1 right, 0 wrong, -1 when the question has no answer yet. */
        public static Integer c(Context context, String questionId) {
            return context.getSharedPreferences("results", Context.MODE_PRIVATE).getInt(questionId, -1);
        }

        public static int a(Context context, Integer dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }

        public static <T> T a(T object, String message) {
            if (object == null) {
                throw new NullPointerException(message);
            }
            return object;
        }

        public static <T> T a(T object) {
            if (object == null) {
                throw new NullPointerException();
            }
            return object;
        }

        public static <T> T b(T object, Object message) {
            if (object == null) {
                throw new NullPointerException(String.valueOf(message));
            }
            return object;
        }

        public static void a(boolean condition, Object message) {
            if (!condition) {
                throw new IllegalArgumentException(String.valueOf(message));
            }
        }
    }
}
