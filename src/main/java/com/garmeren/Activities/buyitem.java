/*
 * Shows a list of chapters loaded from the server and sends requests back through the j.h
 * callbacks. onCreate creates bp, wires the bottom and title bars, and queues a Volley GET whose
 * URL is what k.i.a returns for "bolumsatinal" with the "apicode" value. The response fills bolum
 * with InfoItem rows, shown through InfoAdapter, with item clicks going to a BuyItemClickListener.
 * The callback a(String, n) sends a OneSignal tag and a "buyitem" GET keyed by iabid. onDestroy
 * ends the BillingClientImpl connection held inside bp.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;

import c.b.a.a.a.j;
import c.b.a.a.a.n;

import app.adapters.InfoAdapter;
import app.listeners.BuyErrorListener;
import app.listeners.BuyItemClickListener;
import app.listeners.PurchaseSuccessListener;
import app.models.InfoItem;

import com.android.billingclient.api.BillingClientImpl;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;
import com.onesignal.OneSignal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class buyitem extends Activity implements j.h {

    /**
     * bolum is filled only by the response handler. It is empty until the bolumsatinal request
     * succeeds.
     */
    public ArrayList<InfoItem> bolum;
    public InfoAdapter adapter;
    /**
     * iabid starts empty and nothing in this class assigns it. Because a(String, n) reads it, it
     * must hold the item id before that callback runs, or the tag and request carry an empty id.
     */
    public String iabid="";
    public j bp;
    public ListView chapterList;
    public TextView barTitle;
    public ImageView barBack;
    public ImageView barSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyitem);

        // bp is kept in a field because onDestroy reads it back to close the connection inside it.
        bp = new j(this, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhqInmrQ4Ew4VWTBnf5zDyzi+PwM76sbaWCQ7wnXFrUh8Toqh+q7vwYFT8ncodr0ZfieFBJ+bZIYgpQNOp5rjK1HhSwT6p7v2RjsRV4R5/O0EQz1ycFUIz8gJ/QurXEkA4M3UyWnApgena4RAoh+z5tpY9KaCGMZCkGiB34gG17KEcG5uDh+sh9TXGYi5N+OpefrIXsRpxZ71RuDb28Cv3KHbReHtl25LF0Q3ORbvCDMsLMTk+O6TriXH9qZlRf+iw+wAUxi1fjLuDCyoUhWxK+egiKm7BM58/wIUnEvDFxxyxwbFLtIplXPsKQoTc5ZVO4V6BEx8sH1+okhYRynR3wIDAQAB", this);
        bp.d();
        final ImageView bar_main = findViewById(R.id.bar_main);
        final ImageView bar_categories = findViewById(R.id.bar_categories);
        final ImageView bar_leaderboard = findViewById(R.id.bar_leaderboard);
        final ImageView bar_profile = findViewById(R.id.bar_profile);

        bar_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(buyitem.this, MainActivity.class);
            } });
        bar_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(buyitem.this, categories.class);
            }
        });
        bar_leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(buyitem.this, konucategories.class);
            }
        });
        bar_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(buyitem.this, marketpage.class);
            }
        });
        bar_profile.setImageResource(R.drawable.bar_magaza_on);


        barTitle =findViewById(R.id.bar_title);
        barBack =findViewById(R.id.bar_back);
        barSettings =findViewById(R.id.bat_settings);

        barTitle.setTypeface(k.i.e(getApplicationContext()));

        // The title bar's back arrow and onBackPressed both pass marketpage.class to k.i.a, the
        // same route as the bottom bar's bar_profile icon.
        barBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(buyitem.this, marketpage.class);
            }
        });

        barSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(buyitem.this, settings.class);
            }
        });

        chapterList =findViewById(R.id.liste);
        bolum= new ArrayList<>();

        // The request goes into the queue k.i.l returns. Volley delivers onResponse on the main
        // thread, so the adapter can be set on the ListView directly in the handler.
        k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET, k.i.a("bolumsatinal", "apicode",k.i.d(getApplicationContext(), "apicode")),
                new ListLoader() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);

                            // Each element of the "bolumsatinal" array becomes one InfoItem, in
                            // array order. A missing key or a malformed response throws into the
                            // catch below; rows already added stay in bolum, but the adapter is
                            // never set.
                            JSONArray jarr = jobj.getJSONArray("bolumsatinal");
                            for (int index = 0; index < jarr.length(); index++) {
                                JSONObject jsonItem = jarr.getJSONObject(index);
                                InfoItem items = new InfoItem();
                                items.id = (new String(jsonItem.getString("id").getBytes(StandardCharsets.UTF_8),StandardCharsets.UTF_8));//Chapter ID
                                items.title = (new String(jsonItem.getString("bolumadi").getBytes(StandardCharsets.UTF_8),StandardCharsets.UTF_8));//Chapter Name
                                items.price = (new String(jsonItem.getString("fiyat").getBytes(StandardCharsets.UTF_8),StandardCharsets.UTF_8));//Chapter Price
                                items.productId = (new String(jsonItem.getString("googlekodu").getBytes(StandardCharsets.UTF_8),StandardCharsets.UTF_8));//Code
                                items.purchased = (new String(jsonItem.getString("durum").getBytes(StandardCharsets.UTF_8),StandardCharsets.UTF_8));
                                bolum.add(items);
                            }
                            adapter = new InfoAdapter(getApplicationContext(), R.layout.item_bolum, bolum);
                            chapterList.setAdapter(adapter);
                            // Here `this` is the ListLoader, not the activity.
                            // BuyItemClickListener reaches the activity through
                            // ListLoader.activity.
                            chapterList.setOnItemClickListener(new BuyItemClickListener(this));

                        } catch (Exception e) {
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error){

                    }
                }));

    }



    /** Fills the chapter list from the bolumsatinal response. */
    public abstract class ListLoader implements Response.Listener<String> {
        /**
         * Holds the enclosing instance so that objects handed the loader, such as the item click
         * listener, can reach the activity and its fields.
         */
        public final buyitem activity = buyitem.this;
    }

    @Override
    public void onBackPressed() {
        k.i.a(buyitem.this, marketpage.class);
    }

    @Override
    public void a(int i, Throwable throwable) {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(String productId, n details) {
        // The tag key and the request id both come from iabid, not from productId. The tag value
        // "+" matches the one MainActivity sends for each "bolum" preference value.
        String item = iabid;
        OneSignal.sendTag(item, "+");

        k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET,k.i.a("buyitem","apicode",k.i.d(getApplicationContext(),"apicode"),
                        "id",item),
                new PurchaseSuccessListener(this),
                new BuyErrorListener(this)));

    }

    @Override
    public void e() {

    }

    @Override
    public void onDestroy() {
        j billingClient = bp;
        // Teardown runs only when bp is non-null and its e() returns true. Otherwise onDestroy
        // goes straight to super.
        if (billingClient != null && billingClient.e()) {
            Log.d("iabv3", "BillingClient can only be used once -- closing connection");
            BillingClientImpl proxy = (BillingClientImpl) billingClient.c_4;
            if (proxy == null) {
                throw null;
            }

            try {
                proxy.d.a();
                if (proxy.g != null) {
                    proxy.g.b();
                }
                // Unbinding needs both g and f set. Afterwards g is cleared, and f is cleared in
                // any case, so running this block again does not unbind twice.
                if (proxy.g != null && proxy.f != null) {
                    c.e.a.a.f.h.a_2.a("BillingClient", "Unbinding from service.");
                    proxy.e.unbindService(proxy.g);
                    proxy.g = null;
                }
                proxy.f = null;
                // shutdownNow interrupts running tasks and drops queued ones. The field is then
                // nulled so this executor is not reused.
                ExecutorService executorService = proxy.r;
                if (executorService != null) {
                    executorService.shutdownNow();
                    proxy.r = null;
                }
            } catch (Exception exception) {
                // The builder is sized to the exact final length. The 48-character prefix plus a
                // 20-character exception text gives capacity 68, so no regrowth occurs.
                String prefix = "There was an exception while ending connection: ";
                String valueOf = String.valueOf(exception);
                c.e.a.a.f.h.a_2.b("BillingClient", new StringBuilder(prefix.length() + valueOf.length())
                        .append(prefix)
                        .append(valueOf)
                        .toString());
            } finally {
                // The finally block sets a to 3 whether or not a step above threw.
                proxy.a = 3;
            }
        }
        super.onDestroy();
    }
}
