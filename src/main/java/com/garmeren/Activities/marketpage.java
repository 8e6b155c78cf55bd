/*
 * Sets up the store screen: a bottom bar, a header with back and settings buttons, and four
 * tappable rows, each click handing this activity plus a target class or value to helpers on k.i.
 * All work happens in onCreate, which looks up views once from activity_marketpage and attaches
 * listeners. The public view fields hold those lookups, but no other method reads them. Back press
 * is routed the same way as the back button.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.k;

import com.garmeren.R;

public class marketpage extends Activity {


    public ImageView settingsButton;
    public TextView titleText, contactText, rateUsText, buyText, infoText;
    public LinearLayout contactLayout, rateUsLayout, buyLayout, infoLayout;
    public ImageView backButton;

    /**
     * Overrides without calling super, so the default finish does not run; this activity and
     * MainActivity.class are passed to k.i.a instead, the same call the back button and first bar
     * icon make.
     */
    @Override
    public void onBackPressed() {
        k.i.a(marketpage.this, MainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketpage);


        ImageView imageView0 = findViewById(R.id.bar_main);
        ImageView imageView1 = findViewById(R.id.bar_categories);
        ImageView imageView2 = findViewById(R.id.bar_leaderboard);
        ImageView imageView3 = findViewById(R.id.bar_profile);


        imageView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(marketpage.this, MainActivity.class);
            }
        });

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(marketpage.this, categories.class);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(marketpage.this, konucategories.class);
            }
        });

        // The fourth bar icon gets no listener on this screen, only the bar_magaza_on drawable, so
        // tapping it does nothing here.
        imageView3.setImageResource(R.drawable.bar_magaza_on);


        titleText = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);
        contactText = findViewById(R.id.tv_contact);
        rateUsText = findViewById(R.id.tv_rateus);
        buyText = findViewById(R.id.tv_buy);
        infoText = findViewById(R.id.tv_info);
        contactLayout = findViewById(R.id.ll_contact);
        rateUsLayout = findViewById(R.id.ll_rateus);
        buyLayout = findViewById(R.id.ll_buy);
        infoLayout = findViewById(R.id.ll_info);

        // The four row labels share the typeface k.i.d returns for the application context, while
        // the title uses the one from k.i.e.
        rateUsText.setTypeface(k.i.d(getApplicationContext()));
        contactText.setTypeface(k.i.d(getApplicationContext()));
        buyText.setTypeface(k.i.d(getApplicationContext()));
        infoText.setTypeface(k.i.d(getApplicationContext()));
        titleText.setTypeface(k.i.e(getApplicationContext()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(marketpage.this, MainActivity.class);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                k.i.a(marketpage.this, settings.class);
            }
        });


        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(marketpage.this, buyitem.class);
            }
        });
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text k.i.d returns for the key "wpcontact" is parsed as a URI for an
                // ACTION_VIEW intent; startActivity throws ActivityNotFoundException when no
                // installed app handles that URI.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(k.i.d(getApplicationContext(), "wpcontact")));
                startActivity(i);
            }
        });
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(marketpage.this, urunlerim.class);
            }
        });
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, rate-us passes only the activity, to k.i.b, with no
                // target class.
                k.i.b(marketpage.this);
            }
        });
    }
}
