package c.a.b;

import com.android.volley.VolleyError;

/**
 * The app's name for Volley's error.
 */
public class t extends VolleyError {

    public t(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }
}
