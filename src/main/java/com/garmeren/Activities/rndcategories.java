/*
 * Lets the user pick categories and a question count, then hands both on with rndexam.class.
 * onCreate wires the bar and header and queues a GET for the category list, with this activity
 * handed to RandomCategoriesResponseHandler and RandomCategoriesErrorHandler. Two listeners share
 * state: the question-count dialog writes selectedLimit and the subtitle, and the go button reads
 * selectedLimit together with the selected and id fields of categoryList. The go button checks
 * categories first, then the limit, and only when both are set passes them to k.i.a with
 * rndexam.class.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.k;

import app.listeners.RandomCategoriesErrorHandler;
import app.listeners.RandomCategoriesResponseHandler;
import app.adapters.RandomCategoriesAdapter;
import app.models.RandomCategoryItem;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.util.ArrayList;

public class rndcategories extends Activity {

    public ArrayList<RandomCategoryItem> categoryList;
    public RandomCategoriesAdapter categoryAdapter;
    public GridView gridView;
    public TextView titleText, subtitleText, noteText;
    /**
     * Empty until a dialog choice is made; the go button treats a length below one as no count
     * chosen.
     */
    public String selectedLimit = "";
    public ImageView backButton, settingsButton, goButton;
    public LinearLayout questionCountLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndcategories);


        ImageView imageView0 = findViewById(R.id.bar_main);
        ImageView imageView1 = findViewById(R.id.bar_categories);
        ImageView imageView2 = findViewById(R.id.bar_leaderboard);
        ImageView imageView3 = findViewById(R.id.bar_profile);


        imageView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(rndcategories.this, MainActivity.class);
            }
        });

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(rndcategories.this, categories.class);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(rndcategories.this, konucategories.class);
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(rndcategories.this, marketpage.class);
            }
        });

        titleText = findViewById(R.id.bar_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        noteText = findViewById(R.id.tv_note);
        gridView = findViewById(R.id.liste);


        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);
        goButton = findViewById(R.id.btngo);
        questionCountLayout = findViewById(R.id.kacsoru);

        titleText.setTypeface(k.i.e(getApplicationContext()));
        // Subtitle and note use the typeface k.i.a returns for the application context, and the
        // title uses the one from k.i.e.
        subtitleText.setTypeface(k.i.a(getApplicationContext()));
        noteText.setTypeface(k.i.a(getApplicationContext()));
        noteText.setText(getString(R.string.randombilgilendirme));


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                k.i.a(rndcategories.this, MainActivity.class);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k.i.a(rndcategories.this, settings.class);
            }
        });

        // The list starts empty before the request is queued; while it is empty the go button
        // finds no selection and shows the select-category toast.
        categoryList = new ArrayList<RandomCategoryItem>();

        // GET request (method 0) for the category list
        k.i.l(getApplicationContext()).add(new StringRequest(Request.Method.GET, k.i.a("rndcategories", new String[]{"apicode", k.i.d(getApplicationContext(), "apicode")}), new RandomCategoriesResponseHandler(this), new RandomCategoriesErrorHandler(this)));

        questionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(rndcategories.this);
                builderSingle.setTitle(getString(R.string.kacsorusorulsun));
                // The dialog lists the rnd_limits string array as single-choice rows; the negative
                // button only dismisses, leaving selectedLimit as it was.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(rndcategories.this, android.R.layout.select_dialog_singlechoice);
                arrayAdapter.addAll(getResources().getStringArray(R.array.rnd_limits));
                builderSingle.setNegativeButton(getString(R.string.iptal), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // which is the tapped row's index into arrayAdapter, so the stored
                            // limit is that row's text; e.g. picking a row "20" sets selectedLimit
                            // to "20" and replaces every "#" in the xsorusorulacak string with
                            // "20".
                            String strName = arrayAdapter.getItem(which);
                            selectedLimit = strName;
                            subtitleText.setText(getString(R.string.xsorusorulacak).replace("#", strName));
                        } catch (SecurityException se) {
                        }

                    }
                });

                builderSingle.show();
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String kategoriSecildi = "";
                    // Collects the ids of items whose selected field equals "1", each followed by
                    // a comma; e.g. items with ids 4 and 9 selected give "4,9,". The loop variable
                    // k shadows the class k inside this loop.
                    for (int k = 0; k < categoryList.size(); k++) {
                        if (categoryList.get(k).selected.equals("1")) {
                            kategoriSecildi = kategoriSecildi + categoryList.get(k).id + ",";
                        }
                    }
                    // Drop the trailing comma
                    if (kategoriSecildi != null && kategoriSecildi.length() != 0) {
                        // Cuts the last character, so "4,9," becomes "4,9"; the length check keeps
                        // substring from getting an end index of -1 on an empty string.
                        kategoriSecildi = kategoriSecildi.substring(0, kategoriSecildi.length() - 1);
                    }
                    // Empty means no category was selected. This is checked before the count, so
                    // with neither set only the category toast shows.
                    if (kategoriSecildi.length() <= 0) {
                        Toast.makeText(rndcategories.this, getString(R.string.lutfenkategoriseciniz), Toast.LENGTH_SHORT).show();
                    } else if (selectedLimit.length() >= 1) {
                        // Passes rndexam.class with the pairs "limit" and "cat"; in the example,
                        // limit "20" and cat "4,9".
                        k.i.a(rndcategories.this, rndexam.class, "limit", selectedLimit, "cat", kategoriSecildi);
                    } else {
                        Toast.makeText(rndcategories.this, getString(R.string.sorusayisiseciniz), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception in the loop lands here and shows the select-category toast,
                    // e.g. an item whose selected field is null, which makes equals throw
                    // NullPointerException.
                    Toast.makeText(rndcategories.this, getString(R.string.lutfenkategoriseciniz), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press skips super and passes this activity and MainActivity.class to k.i.a, like
        // the back button.
        k.i.a(rndcategories.this, MainActivity.class);
    }
}
