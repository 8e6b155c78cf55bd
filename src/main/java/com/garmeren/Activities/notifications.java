/*
 * Shows a list of notifications fetched from the server. onCreate wires the bottom bar and header
 * buttons, then queues a GET request on the queue k.i.l returns. When the response arrives, an
 * anonymous ResponseHandler parses its JSON into NotificationItem objects in notificationList,
 * builds a NotificationAdapter over that list and attaches it, with an item click listener, to
 * listView. The list view therefore has no adapter until a response parses fully, and keeps none
 * if the request or parsing fails.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;

import app.listeners.NotificationItemClickListener;
import app.core.adapters.NotificationAdapter;
import app.core.models.NotificationItem;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class notifications extends Activity {

    public ArrayList<NotificationItem> notificationList;
    public NotificationAdapter adapter;
    public ListView listView;
    public TextView titleText;
    public ImageView backButton, settingsButton;

    /** Fills the notification list from the notifications response. */
    public abstract class ResponseHandler implements Response.Listener<String> {
    }

    /**
     * Back press skips super and passes this activity and MainActivity.class to k.i.a, like the
     * back button.
     */
    @Override
    public void onBackPressed() {
        k.i.a(notifications.this, MainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        ImageView imageView0 = findViewById(R.id.bar_main);
        ImageView imageView1 = findViewById(R.id.bar_categories);
        ImageView imageView2 = findViewById(R.id.bar_leaderboard);
        ImageView imageView3 = findViewById(R.id.bar_profile);


        imageView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(notifications.this, MainActivity.class);
            }
        });

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(notifications.this, categories.class);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(notifications.this, konucategories.class);
            }
        });

        // Here the fourth bar icon gets a listener for marketpage.class, unlike on marketpage
        // itself.
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(notifications.this, marketpage.class);
            }
        });


        titleText = findViewById(R.id.bar_title);
        listView = findViewById(R.id.liste);

        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);
        titleText.setTypeface(k.i.e(getApplicationContext()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                k.i.a(notifications.this, MainActivity.class);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(notifications.this, settings.class);
            }
        });

        // The list must exist before the request is queued, because the response callback appends
        // to it; it is created in each onCreate, so each fetch starts from an empty list.
        notificationList = new ArrayList<NotificationItem>();

        // GET request for the notification list
        k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET, k.i.a("notifications", new String[]{"apicode", k.i.d(getApplicationContext(), "apicode")}), new ResponseHandler() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be a JSON object whose "notifications" array holds objects
                    // with string fields id, message, nicon, notifidate and title. A missing field
                    // or a malformed body makes the constructor or getString throw JSONException,
                    // caught below, which leaves items already added in the list but never reaches
                    // setAdapter.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("notifications");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject productObject = jsonArray.getJSONObject(i);
                        NotificationItem model = new NotificationItem();
                        String id = new String(productObject.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        model.message = new String(productObject.getString("message").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        // The JSON key nicon feeds model.icon and notifidate feeds model.date;
                        // message and title keep their names.
                        model.icon = new String(productObject.getString("nicon").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        model.date = new String(productObject.getString("notifidate").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        model.title = new String(productObject.getString("title").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        notificationList.add(model);
                    }
                    // The adapter is built only after the whole array is read, so an empty array
                    // still gives an attached adapter over an empty list.
                    adapter = new NotificationAdapter(getApplicationContext(), R.layout.item_notifi, notificationList);
                    listView.setAdapter(adapter);
                    // Here `this` is the ResponseHandler, not the notifications
                    // activity.
                    listView.setOnItemClickListener(new NotificationItemClickListener(this));
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            // A network or HTTP error runs this empty listener, so listView keeps no adapter and
            // the screen shows no items.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }
}
