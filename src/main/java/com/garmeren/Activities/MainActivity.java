/*
 * Starts the OneSignal SDK from manifest metadata, then binds the home screen views from
 * activity_main and gives each a typeface. If k.i.d returns an empty string for "apicode", the
 * only other step is passing reglog.class to k.i.a. Otherwise the activity sends a OneSignal tag
 * for every value in the "bolum" preferences, sets the profile and exam texts, and shows or
 * collapses the purchase note depending on "satinalma". It then attaches the click listeners that
 * pass the other screens' classes to k.i.a. A back press asks for confirmation before going to the
 * home screen.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.k;

import app.listeners.OpenCategoriesListener;
import app.listeners.OpenKonuCategoriesListener;
import app.listeners.OpenMarketListener;

import com.garmeren.R;
import com.onesignal.OneSignal;

import java.util.Map;

public class MainActivity extends Activity {

    /**
     * View fields are public and stay null until onCreate binds them. examFalse, examTrue and
     * examCount show the values k.i.d gives for examfalse, examtrue and examcount.
     */
    public TextView allNotifications;
    public TextView notification1;
    public TextView usernameText, emailText;
    public TextView noteText;
    public TextView categoryModeText;
    public TextView mainNotification;
    public TextView randomModeText;
    public TextView favModeText;
    public TextView marketModeText;
    public TextView topicModeText;
    public LinearLayout topicModeLayout, categoryModeLayout, favModeLayout, marketModeLayout, randomModeLayout;
    public TextView examFalse, examTrue, examCount;
    public TextView examFalseLabel, examTrueLabel, examCountLabel;
    public ImageView settingsButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh builder replaces OneSignal.mInitBuilder. Its display option is set to
        // Notification and unsubscribe-when-disabled to true before the old builder's carry-over
        // flag is checked.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // The old builder is read before the assignment below overwrites it. When its carry-over
        // flag is set, its display option wins over the Notification default just chosen.
        if (OneSignal.mInitBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = OneSignal.mInitBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        // The context is taken out of the builder and the builder's reference cleared, so
        // OneSignal.mInitBuilder holds no context from here on. The local copy serves the metadata
        // lookup and init.
        Context context = builder.mContext; builder.mContext = null;
        try {
            // If the application has no manifest metadata, bundle is null and getString throws.
            // The catch then prints the trace and onCreate carries on to setContentView without
            // init.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            String appId = bundle.getString("onesignal_app_id");
            // A project number longer than four characters loses its first four: "abcd123456"
            // becomes "123456". Null, or a value of four characters or fewer, passes through
            // unchanged. The handlers come from the builder just installed.
            OneSignal.init(context,
                    googleProjectNumber != null && googleProjectNumber.length() > 4 ?
                            googleProjectNumber.substring(4) : googleProjectNumber,
                    appId,
                    OneSignal.mInitBuilder.mNotificationOpenedHandler, OneSignal.mInitBuilder.mNotificationReceivedHandler);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Each findViewById below returns null when activity_main lacks that id, and the
        // setTypeface calls that follow would then throw. The ids and the layout must stay in
        // step.
        setContentView(R.layout.activity_main);
        noteText = findViewById(R.id.tv_note);
        ImageView avatar =findViewById(R.id.avatar);
        settingsButton =findViewById(R.id.btn_settings);
        usernameText =findViewById(R.id.username);
        emailText =findViewById(R.id.email);
        categoryModeText =findViewById(R.id.mode_cat_txt);
        favModeText =findViewById(R.id.mode_fav_txt);
        randomModeText =findViewById(R.id.mode_rnd_txt);
        topicModeText =findViewById(R.id.mode_konu_txt);
        marketModeText =findViewById(R.id.mode_market_txt);
        mainNotification =findViewById(R.id.main_notifi);
        allNotifications =findViewById(R.id.notifi_all);
        notification1 =findViewById(R.id.notifi1);
        categoryModeLayout =findViewById(R.id.mode_cat);
        randomModeLayout =findViewById(R.id.mode_rnd);
        marketModeLayout =findViewById(R.id.mode_market);
        favModeLayout =findViewById(R.id.mode_fav);
        topicModeLayout =findViewById(R.id.mode_konu);
        examFalseLabel =findViewById(R.id.exam_false_txt);
        examTrueLabel =findViewById(R.id.exam_true_txt);
        examCountLabel =findViewById(R.id.exam_count_txt);
        examFalse =findViewById(R.id.exam_false);
        examTrue =findViewById(R.id.exam_true);
        examCount =findViewById(R.id.exam_count);
        // Exam counts and mode titles use k.i.d, the exam labels k.i.c, name and email k.i.e. The
        // note, mainNotification and notification1 use k.i.a, while allNotifications uses k.i.d.
        // All are given the application context.
        examFalse.setTypeface(k.i.d(getApplicationContext()));
        examTrue.setTypeface(k.i.d(getApplicationContext()));
        examCount.setTypeface(k.i.d(getApplicationContext()));
        examFalseLabel.setTypeface(k.i.c(getApplicationContext()));
        examTrueLabel.setTypeface(k.i.c(getApplicationContext()));
        examCountLabel.setTypeface(k.i.c(getApplicationContext()));
        usernameText.setTypeface(k.i.e(getApplicationContext()));
        emailText.setTypeface(k.i.e(getApplicationContext()));
        categoryModeText.setTypeface(k.i.d(getApplicationContext()));
        favModeText.setTypeface(k.i.d(getApplicationContext()));
        noteText.setTypeface(k.i.a(getApplicationContext()));
        randomModeText.setTypeface(k.i.d(getApplicationContext()));
        topicModeText.setTypeface(k.i.d(getApplicationContext()));
        marketModeText.setTypeface(k.i.d(getApplicationContext()));
        mainNotification.setTypeface(k.i.a(getApplicationContext()));
        allNotifications.setTypeface(k.i.d(getApplicationContext()));
        notification1.setTypeface(k.i.a(getApplicationContext()));

        // With an empty "apicode" value none of the tags, texts or click listeners below are set.
        // That leaves the bottom bar and mode layouts without handlers from this code.
        if(k.i.d(getApplicationContext(),"apicode").equals("")){
            k.i.a(MainActivity.this, reglog.class);
        }
        else {
            // Every value stored in the private "bolum" preferences is sent as a OneSignal tag key
            // with value "+". The preference keys themselves are ignored, and an empty file sends
            // nothing.
            SharedPreferences pref = getSharedPreferences("bolum", Context.MODE_PRIVATE);
            Map<String, ?> map = pref.getAll();
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                OneSignal.sendTag(entry.getValue().toString(),"+");
            }

            ImageView bar_main = findViewById(R.id.bar_main);
            ImageView bar_categories = findViewById(R.id.bar_categories);
            ImageView bar_leaderboard = findViewById(R.id.bar_leaderboard);
            ImageView bar_profile = findViewById(R.id.bar_profile);

            // The main tab's icon is switched to its active image and gets no listener. The other
            // three icons get listener objects built with this activity.
            bar_main.setImageResource(R.drawable.bar_main_on);
            bar_categories.setOnClickListener(new OpenCategoriesListener(this));
            bar_leaderboard.setOnClickListener(new OpenKonuCategoriesListener(this));
            bar_profile.setOnClickListener(new OpenMarketListener(this));

            usernameText.setText(k.i.d(getApplicationContext(),"username"));
            emailText.setText(k.i.d(getApplicationContext(),"email"));
            examFalse.setText(k.i.d(getApplicationContext(),"examfalse"));
            examTrue.setText(k.i.d(getApplicationContext(),"examtrue"));
            examCount.setText(k.i.d(getApplicationContext(),"examcount"));
            notification1.setText(k.i.d(getApplicationContext(),"notifitxt"));

            // Only the exact string "0" for "satinalma" shows the girisuyari text and makes a tap
            // pass buyitem.class to k.i.a. Any other value takes the collapse branch.
            if(k.i.d(getApplicationContext(),"satinalma").equals("0")){
                noteText.setText(getString(R.string.girisuyari));
                noteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        k.i.a(MainActivity.this, buyitem.class);
                    }
                });
            }
            else {
                // INVISIBLE alone keeps the view's space. So the note also gets zero height, a new
                // WRAP_CONTENT params object with zero margins, and then zero width and height on
                // those params, leaving it no room in the layout.
                noteText.setVisibility(View.INVISIBLE);
                noteText.setHeight(0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                noteText.setLayoutParams(params);
                noteText.getLayoutParams().width = 0;
                noteText.getLayoutParams().height = 0;
            }

            allNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    k.i.a(MainActivity.this, notifications.class);
                }
            });

            categoryModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    k.i.a(MainActivity.this, categories.class);
                }
            });

            randomModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    k.i.a(MainActivity.this, rndcategories.class);
                }
            });

            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    k.i.a(MainActivity.this, settings.class);
                }
            });

            favModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when k.i.d returns exactly "1" for "fav" does the click pass
                    // favquestions.class to k.i.a. Any other value, including an empty one, shows
                    // the favorieklenmissorubulunmamaktadir toast instead.
                    String Fav = k.i.d(getApplicationContext(),"fav");
                    if(Fav.equals("1"))
                        k.i.a(MainActivity.this, favquestions.class);
                    else {
                        Toast.makeText(MainActivity.this,getString(R.string.favorieklenmissorubulunmamaktadir),Toast.LENGTH_SHORT).show();
                    }
                }
            });

            marketModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    k.i.a(MainActivity.this, marketpage.class);
                }
            });

            topicModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    k.i.a(MainActivity.this,konucategories.class);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog uses the platform Material alert theme. The positive button (R.string.hayir)
        // has an empty handler, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage(getString(R.string.cikisyapmakistiyormusun))
                .setPositiveButton(getText(R.string.hayir), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getText(R.string.evet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button (R.string.evet) starts the home screen instead of
                        // finishing the activity. So this activity stays in its task and
                        // super.onBackPressed is never called.
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                    }
                })
                .show();
    }

}
