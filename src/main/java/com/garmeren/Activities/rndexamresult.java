/*
 * Shows the outcome of a random exam from five string extras: "ds", "ys" and "bos" are displayed
 * as given in the correct, wrong and blank value views, and "saniye" is split into hour, minute
 * and second views. If any of the five extras is missing, those views keep their layout text. Both
 * the back key and the finish view call k.i.a with rndcategories.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.k.k;

import com.garmeren.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class rndexamresult extends Activity {
    public TextView titleView;   public TextView finishButton;   public TextView timeLabel;   public TextView text1;
    public TextView text2;   public TextView text3;   public TextView correctLabel;  public TextView wrongLabel;   public TextView blankLabel;
    public TextView correctValue;  public TextView wrongValue;  public TextView blankValue;
    public TextView secondsText;  public TextView hoursText;  public TextView minutesText;
    public String totalSeconds;  public String correctCountText;  public String wrongCountText;   public String blankCountText;

    /**
     * super is not called, so back does not simply close this screen; it calls k.i.a with
     * rndcategories instead.
     */
    @Override
    public void onBackPressed() {
        k.i.a(rndexamresult.this,rndcategories.class, new String[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndexamresult);

        titleView = findViewById(R.id.tv_title);
        finishButton = findViewById(R.id.bitir);
        timeLabel = findViewById(R.id.timetxt);

        text1 = findViewById(R.id.txt1);
        text2 = findViewById(R.id.txt2);
        text3 = findViewById(R.id.txt3);
        correctLabel = findViewById(R.id.tv_dogrutxt);
        wrongLabel = findViewById(R.id.tv_yanlistxt);
        blankLabel = findViewById(R.id.tv_bostxt);
        correctValue = findViewById(R.id.tv_dogru);
        wrongValue = findViewById(R.id.tv_yanlis);
        blankValue = findViewById(R.id.tv_bos);
        secondsText = findViewById(R.id.saniye);
        hoursText = findViewById(R.id.saat);
        minutesText = findViewById(R.id.dakika);

        titleView.setTypeface(k.i.c(getApplicationContext()));
        finishButton.setTypeface(k.i.c(getApplicationContext()));
        timeLabel.setTypeface(k.i.c(getApplicationContext()));
        text1.setTypeface(k.i.a(getApplicationContext()));
        text2.setTypeface(k.i.a(getApplicationContext()));
        text3.setTypeface(k.i.a(getApplicationContext()));

        secondsText.setTypeface(k.i.d(getApplicationContext()));
        hoursText.setTypeface(k.i.d(getApplicationContext()));
        minutesText.setTypeface(k.i.d(getApplicationContext()));

        correctLabel.setTypeface(k.i.c(getApplicationContext()));
        wrongLabel.setTypeface(k.i.c(getApplicationContext()));
        blankLabel.setTypeface(k.i.c(getApplicationContext()));

        correctValue.setTypeface(k.i.e(getApplicationContext()));
        wrongValue.setTypeface(k.i.e(getApplicationContext()));
        blankValue.setTypeface(k.i.e(getApplicationContext()));

        Intent intent = getIntent();
        // All five extras must be present; "cat" is required even though its value is read and
        // then ignored.
        if (intent.hasExtra("saniye") && intent.hasExtra("ds") && intent.hasExtra("ys") && intent.hasExtra("bos") && intent.hasExtra("cat")) {
            correctCountText = intent.getStringExtra("ds");
            wrongCountText = intent.getStringExtra("ys");
            blankCountText = intent.getStringExtra("bos");
            intent.getStringExtra("cat");
            totalSeconds = intent.getStringExtra("saniye");

            // The counts are shown as the raw strings from the intent, with no parsing or
            // formatting.
            blankValue.setText(blankCountText);
            correctValue.setText(correctCountText);
            wrongValue.setText(wrongCountText);

            try {
                // Formatting a Date of totalSeconds × 1000 ms in UTC as HH:mm:ss turns the seconds
                // into clock fields. For example, "3725" gives "01:02:05", which is split on ":"
                // into hours "01", minutes "02" and seconds "05".
                TimeZone tz = TimeZone.getTimeZone("UTC");
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                df.setTimeZone(tz);
                String time = df.format(new Date(Integer.parseInt(totalSeconds) * 1000));
                String[] elements = time.split(":");
                hoursText.setText(elements[0]);
                minutesText.setText(elements[1]);
                secondsText.setText(elements[2]);
            } catch (Exception e) { }

            Integer.parseInt(correctCountText);
            Integer.parseInt(wrongCountText);
            Integer.parseInt(blankCountText);

        }

        // The finish view does the same thing as the back key.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(rndexamresult.this,rndcategories.class, new String[0]);
            }});


    }
}
