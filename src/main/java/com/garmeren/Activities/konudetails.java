/*
 * Shows one topic's page in a WebView and returns to its parent category list on back. onCreate
 * reads the topic id and the parent's "gid" and "gtitle" extras, and goBack uses these to reopen
 * konucategories.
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

public class konudetails extends Activity {

    public TextView title;
    public ImageView back;
    public WebView wv;

    public String konuid;
    public String konupid,konupname;

    public void goBack() {
        try {
            // Reopens the parent list with the saved gid and gtitle; any exception from this call
            // falls back to MainActivity.
            k.i.a(konudetails.this, konucategories.class, new String[]{"id", konupid, "title", konupname});
        } catch (Exception ex) {
            k.i.a(konudetails.this, MainActivity.class, new String[]{});
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konudetails);

        title = findViewById(R.id.bar_title);
        back = findViewById(R.id.bar_back);
        ImageView set = findViewById(R.id.bat_settings);
        wv = findViewById(R.id.webview);

        title.setTypeface(k.i.e(getApplicationContext()));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        Intent in = getIntent();

        // With no id there is nothing to show, so the screen leaves at once through goBack.
        if (in.hasExtra("id")) {
            konuid = in.getStringExtra("id");
            konupid = in.getStringExtra("gid");
            konupname = in.getStringExtra("gtitle");

            wv.getSettings().setJavaScriptEnabled(true);
            wv.getSettings().setLoadWithOverviewMode(true);
            wv.getSettings().setDefaultTextEncodingName("utf-8");
            // The page is loaded by URL from the stored apicode and topic id, with JavaScript
            // enabled for its content.
            wv.loadUrl(k.i.a("konudetails", new String[]{"apicode", k.i.d(getApplicationContext(), "apicode"), "id", konuid}));
        } else {
            goBack();
        }

    }

}
