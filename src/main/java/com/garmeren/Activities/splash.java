/*
 * Decides the first screen at launch. With an empty apicode from k.i.d it passes reglog to k.i.a
 * at once; otherwise it sends a config GET through the RequestQueue from k.i.l. A banned account
 * (banstatus "1") gets a toast and goes to reglog with the ban extra. Otherwise each profile field
 * of the reply is passed to k.i.a under its own key, the "0" array is written to the bolum
 * preferences, and MainActivity follows. A failed request is added to the queue again after a
 * delay.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import b.b.k.k;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.garmeren.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splash extends Activity {

    /**
     * Both are kept in fields so the error listener can add the very same request object again.
     */
    public RequestQueue requestQueue;
    public StringRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // An empty apicode skips the network request entirely.
        if(k.i.d(getApplicationContext(), "apicode").equals("")) {
            k.i.a(splash.this, reglog.class, new String[0]);
        } else {
            requestQueue = k.i.l(getApplicationContext());
            request = new StringRequest(Request.Method.GET, k.i.a("config", new String[] {
                    "apicode", k.i.d(getApplicationContext(), "apicode")
            }), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only the exact string "1" counts as banned. Any other value, such as
                        // "0", goes on to the profile fields.
                        if(jsonObject.getString("banstatus").equals("1")) {
                            Toast.makeText(splash.this, splash.this.getString(R.string.erisimengeli), Toast.LENGTH_SHORT).show();
                            k.i.a(splash.this, reglog.class, new String[] {
                                    "ban", "1"
                            });
                        } else {
                            // Each getString throws JSONException when its key is missing, which
                            // jumps to the catch. Fields passed before the missing key stay
                            // passed, and no navigation happens.
                            k.i.a(getApplicationContext(), "avatar", jsonObject.getString("avatar"));
                            k.i.a(getApplicationContext(), "email", jsonObject.getString("email"));
                            k.i.a(getApplicationContext(), "username", jsonObject.getString("username"));
                            k.i.a(getApplicationContext(), "examcount", jsonObject.getString("examcount"));
                            k.i.a(getApplicationContext(), "examtrue", jsonObject.getString("examtrue"));
                            k.i.a(getApplicationContext(), "examfalse", jsonObject.getString("examfalse"));
                            k.i.a(getApplicationContext(), "notifitxt", jsonObject.getString("notifitxt"));
                            k.i.a(getApplicationContext(), "bolum", jsonObject.getString("bolum"));
                            k.i.a(getApplicationContext(), "wpcontact", jsonObject.getString("wpcontact"));
                            k.i.a(getApplicationContext(), "satinalma", jsonObject.getString("satinalma"));
                            k.i.a(getApplicationContext(), "fav", jsonObject.getString("fav"));

                            // Each string in the array under key "0" is used as both key and value
                            // in the bolum preferences, with one commit per entry; for example,
                            // ["x","y"] stores x=x and y=y.
                            JSONArray names = jsonObject.getJSONArray("0");
                            for (int i = 0; i < names.length(); i++) {
                                String key = names.getString(i);
                                String value = names.getString(i);
                                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("bolum", MODE_PRIVATE).edit();
                                editor.putString(key, value);
                                editor.commit();
                            }
                            k.i.a(splash.this, MainActivity.class, new String[0]);
                        }
                    } catch (JSONException e) {
                        // After a parse failure the activity stays on the splash layout. Unlike
                        // the network error path, nothing retries here.
                        Log.e("hataa", e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // retry the same request a second after a failure
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each failure schedules another add, so retries continue once a
                            // second, with no limit, until a response arrives.
                            requestQueue.add(request);
                        }
                    }, 1000);
                }
            });
            requestQueue.add(request);
        }
    }
}
