package c.a.b.v;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The app's name for Volley's StringRequest.
 */
public class h extends StringRequest {

    public h(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
