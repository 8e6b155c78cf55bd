/*
 * Shows a server page in a WebView, chosen by the page extra. hakkimizda loads the page of that
 * name. bilgi and urunbilgi both load the urunbilgi page with the id extra and differ only in
 * where back leads, buyitem or urunlerim. Any other page name gets an empty title, loads nothing
 * and passes MainActivity to k.i.a on back. With no page extra, onCreate passes MainActivity to
 * k.i.a and returns before the rest of the setup.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k.k;

import com.garmeren.R;

public class wvpage extends Activity {

    public TextView titleView;
    public ImageView backButton;
    public WebView webView;

    public String pageName;
    public String itemId;

    @Override
    public void onBackPressed() {
        // Same page-to-class mapping as the back arrow listener below, so the two have to change
        // together.
        if (pageName.equals("hakkimizda")) {
            k.i.a(this, settings.class, new String[0]);
        } else if (pageName.equals("bilgi")) {
            k.i.a(this, buyitem.class, new String[0]);
        } else if (pageName.equals("urunbilgi")) {
            k.i.a(this, urunlerim.class, new String[0]);
        } else {
            k.i.a(this, MainActivity.class, new String[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wvpage);

        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        webView = findViewById(R.id.webview);

        titleView.setTypeface(k.i.e(getApplicationContext()));

        Intent intent = getIntent();
        // Without a page extra, the return below skips the listener and WebView setup, so this
        // instance shows only the bare layout.
        if (intent.hasExtra("page")) {
            pageName = intent.getStringExtra("page");

            if (pageName.equals("bilgi")) {
                // id is read only for the two product pages. getStringExtra returns null when the
                // extra is absent, and that null is then passed as the id value.
                itemId = intent.getStringExtra("id");
            }
            if (pageName.equals("urunbilgi")) {
                itemId = intent.getStringExtra("id");
            }
        } else {
            k.i.a(this, MainActivity.class, new String[0]);
            return;
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageName.equals("hakkimizda")) {
                    k.i.a(wvpage.this, settings.class, new String[0]);
                } else if (pageName.equals("bilgi")) {
                    k.i.a(wvpage.this, buyitem.class, new String[0]);
                } else if (pageName.equals("urunbilgi")) {
                    k.i.a(wvpage.this, urunlerim.class, new String[0]);
                } else {
                    k.i.a(wvpage.this, MainActivity.class, new String[0]);
                }
            }
        });

        // These settings are applied before any loadUrl call, so the first load already uses them.
        // utf-8 is the encoding the WebView falls back to for pages that declare none.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        if (pageName.equals("hakkimizda")) {
            titleView.setText(getString(R.string.hakkimizda));
            webView.loadUrl(k.i.a(pageName, new String[] {
                    "apicode", k.i.d(getApplicationContext(), "apicode")
            }));
        } else if (pageName.equals("bilgi")) {
            titleView.setText(getString(R.string.urunbilgisi));
            // bilgi is mapped to the urunbilgi name here, so both product pages load the same URL
            // for the same id and apicode.
            webView.loadUrl(k.i.a("urunbilgi", new String[] {
                    "apicode", k.i.d(getApplicationContext(), "apicode"),
                    "id", itemId
            }));
        } else if (pageName.equals("urunbilgi")) {
            titleView.setText(getString(R.string.urunbilgisi));
            webView.loadUrl(k.i.a("urunbilgi", new String[] {
                    "apicode", k.i.d(getApplicationContext(), "apicode"),
                    "id", itemId
            }));
        } else {
            titleView.setText("");
        }
    }
}
