/*
 * Shows the settings menu: a notification switch, rate-us, send-question and about rows, plus the
 * bottom bar. The switch state is read once from the userdata preferences key notifi, default
 * true, into notificationsEnabled and drawn as the toggle image. Each tap flips it and passes the
 * new value to k.i.a under the same key and to OneSignal.setSubscription. The other rows and icons
 * pass this activity to k.i.b, or this activity and a target class, sometimes with extras, to
 * k.i.a.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.k;

import com.garmeren.R;
import com.onesignal.OneSignal;

public class settings extends Activity {

    public TextView titleView;
    public ImageView backButton;
    public LinearLayout notifiLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout sendQuestionLayout;
    public LinearLayout aboutLayout;

    public TextView notifiLabel;
    public TextView rateUsLabel;
    public TextView sendQuestionLabel;
    public TextView aboutLabel;

    public ImageView notifiImage;

    /**
     * Boxed Boolean assigned in onCreate before any listener is attached, so the unboxing in the
     * if checks never meets null.
     */
    public Boolean notificationsEnabled;

    @Override
    public void onBackPressed() {
        // The back key and the back arrow both pass MainActivity to k.i.a, while sendquestion
        // returns here.
        k.i.a(this, MainActivity.class, new String[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ImageView barMain = findViewById(R.id.bar_main);
        ImageView barCategories = findViewById(R.id.bar_categories);
        ImageView barLeaderboard = findViewById(R.id.bar_leaderboard);
        ImageView barProfile = findViewById(R.id.bar_profile);

        barMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(settings.this, MainActivity.class, new String[0]);
            }
        });

        barCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(settings.this, categories.class, new String[0]);
            }
        });

        barLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(settings.this, konucategories.class, new String[0]);
            }
        });

        barProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(settings.this, marketpage.class, new String[0]);
            }
        });

        // Read once per onCreate. It is true when nothing has been stored yet, so the switch shows
        // on at first launch.
        notificationsEnabled = getApplicationContext().getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("notifi", true);

        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);

        notifiLayout = findViewById(R.id.ll_notifi);
        rateUsLayout = findViewById(R.id.ll_rateus);
        sendQuestionLayout = findViewById(R.id.ll_sendques);
        aboutLayout = findViewById(R.id.ll_hakkimizda);

        notifiLabel = findViewById(R.id.tv_notifi);
        rateUsLabel = findViewById(R.id.tv_rateus);
        sendQuestionLabel = findViewById(R.id.tv_sendques);
        aboutLabel = findViewById(R.id.tv_hakkimizda);

        notifiImage = findViewById(R.id.img_notifi);

        titleView.setTypeface(k.i.e(getApplicationContext()));

        notifiLabel.setTypeface(k.i.a(getApplicationContext()));
        rateUsLabel.setTypeface(k.i.a(getApplicationContext()));
        sendQuestionLabel.setTypeface(k.i.a(getApplicationContext()));
        aboutLabel.setTypeface(k.i.a(getApplicationContext()));

        // The starting image has to match the stored flag, because the tap handler flips from
        // whatever state the field holds.
        if(notificationsEnabled) {
            notifiImage.setImageDrawable(getDrawable(R.drawable.img_toggle_on));
        } else {
            notifiImage.setImageDrawable(getDrawable(R.drawable.img_toggle_off));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(settings.this, MainActivity.class, new String[0]);
            }
        });

        notifiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field, the image and toggle always change together: the field flips, the
                // image shows the new state, and toggle carries the new value both to k.i.a under
                // the notifi key that onCreate reads and to OneSignal.setSubscription. Example:
                // with stored true, the first tap gives false, the off image and an OneSignal
                // subscription set to false.
                boolean toggle;
                if(notificationsEnabled) {
                    notificationsEnabled = false;
                    toggle = false;
                    notifiImage.setImageDrawable(getDrawable(R.drawable.img_toggle_off));
                } else {
                    notificationsEnabled = true;
                    toggle = true;
                    notifiImage.setImageDrawable(getDrawable(R.drawable.img_toggle_on));
                }
                k.i.a(getApplicationContext(), "notifi", toggle);
                OneSignal.setSubscription(toggle);
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.b(settings.this);
            }
        });

        sendQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(settings.this, sendquestion.class, new String[0]);
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras array pairs page with hakkimizda. wvpage reads that page extra to
                // choose its about page and to send its back key back to settings.
                k.i.a(settings.this, wvpage.class, new String[] {
                        "page", "hakkimizda"
                });
            }
        });
    }
}
