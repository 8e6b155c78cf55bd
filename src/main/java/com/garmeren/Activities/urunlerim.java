/*
 * Lists the user's purchases. onCreate wires the bottom bar, the back arrow and the settings icon,
 * then sends a urunlerim GET with the apicode through the RequestQueue from k.i.l. The ListLoader
 * reply handler turns each element of the urunlerim array into a PurchasedItem and adds it to
 * items. It then sets an ItemAdapter on the list and gives a UrunDetailClickListener the
 * ListLoader itself, whose activity field leads back to this activity. Any parse or network
 * failure leaves the list empty and shows no message.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.listeners.UrunDetailClickListener;
import app.adapters.ItemAdapter;
import app.models.PurchasedItem;

import com.garmeren.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class urunlerim extends Activity {

    public TextView titleView;
    public ImageView backButton;
    public ImageView settingsButton;

    @Override
    public void onBackPressed() {
        // The back key and the back arrow both pass marketpage to k.i.a.
        k.i.a(this, marketpage.class, new String[0]);
    }

    /** Fills the purchases list from the urunlerim response. */
    public abstract class ListLoader implements Response.Listener<String> {
        /**
         * Taken from the enclosing instance when the listener is created, so code that holds only
         * the ListLoader, such as UrunDetailClickListener, can still reach this activity and its
         * public items list.
         */
        public final urunlerim activity = urunlerim.this;
    }

    public ListView listView;
    /**
     * Filled only by the reply handler, in the order of the urunlerim array. The adapter is built
     * over this same list.
     */
    public ArrayList<PurchasedItem> items;
    public ItemAdapter itemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urunlerim);

        ImageView barMain = findViewById(R.id.bar_main);
        ImageView barCategories = findViewById(R.id.bar_categories);
        ImageView barLeaderboard = findViewById(R.id.bar_leaderboard);
        ImageView barProfile = findViewById(R.id.bar_profile);

        barMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(urunlerim.this, MainActivity.class, new String[0]);
            }
        });

        barCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(urunlerim.this, categories.class, new String[0]);
            }
        });

        barLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(urunlerim.this, konucategories.class, new String[0]);
            }
        });

        barProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(urunlerim.this, marketpage.class, new String[0]);
            }
        });

        // Only the profile icon is switched, to the bar_magaza_on drawable; the other three bar
        // icons are left as the layout sets them.
        barProfile.setImageResource(R.drawable.bar_magaza_on);

        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);

        titleView.setTypeface(k.i.e(getApplicationContext()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(urunlerim.this, marketpage.class, new String[0]);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(urunlerim.this, settings.class, new String[0]);
            }
        });

        listView = findViewById(R.id.liste);
        // Created before the request is queued, so the reply handler always has a list to add to.
        items = new ArrayList<PurchasedItem>();

        k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET, k.i.a("urunlerim", new String[] {
                "apicode", k.i.d(getApplicationContext(), "apicode")
        }), new ListLoader() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONArray jsonArray = jsonObj.getJSONArray("urunlerim");
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        PurchasedItem item = new PurchasedItem();
                        // the id is read but not stored
                        new String(jsonObject.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        // Encoding to UTF-8 and decoding again gives back the same text for
                        // well-formed strings, so each field is stored as the server sent it. A
                        // missing key throws and lands in the empty catch below.
                        item.chapterName = new String(jsonObject.getString("bolumadi").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        item.chapterId = new String(jsonObject.getString("bolumid").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        item.date = new String(jsonObject.getString("tarih").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        item.status = new String(jsonObject.getString("durum").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        item.statusId = new String(jsonObject.getString("durumid").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                        items.add(item);
                    }
                    // The adapter is set only after the whole loop. If any element fails, no
                    // adapter is set at all, even though the earlier items were already added to
                    // items.
                    itemAdapter = new ItemAdapter(getApplicationContext(), R.layout.item_bolum, items);
                    listView.setAdapter(itemAdapter);
                    // Here "this" is the ListLoader, not urunlerim.
                    listView.setOnItemClickListener(new UrunDetailClickListener(this));
                } catch(Exception ex) {
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the list stays empty and no message appears.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }
}
