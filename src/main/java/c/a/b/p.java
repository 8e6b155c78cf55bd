package c.a.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The app's names for Volley's response listeners.
 */
public class p {

    public interface b extends Response.Listener<String> {
        void a(Object response);

        @Override
        default void onResponse(String response) {
            a(response);
        }
    }

    public interface b_2 extends b {
    }

    public interface a extends Response.ErrorListener {
        void a(t error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof t ? (t) error : new t(error));
        }
    }

    public interface a_2 extends a {
    }
}
