/*
 * Lists the subcategories of one category. onCreate takes the category id and title from the
 * intent, using "0" when there is no id. It then queues a "konucategories" request whose reply and
 * error go to handlers given this activity. The parent fields are not set here; goBack, which the
 * back key also calls, reads them to decide where to return.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;

import app.adapters.KonuCategoriesAdapter;
import app.listeners.KonuCategoriesErrorHandler;
import app.listeners.KonuCategoriesHomeClickListener;
import app.listeners.KonuCategoriesMarketClickListener;
import app.listeners.KonuCategoriesRefreshClickListener;
import app.listeners.KonuCategoriesResponseHandler;
import app.listeners.KonuCategoriesSettingsClickListener;
import app.listeners.KonuCategoriesToCategoriesClickListener;
import app.models.KonuCategoryItem;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.util.ArrayList;

public class konucategories extends Activity {
    public TextView title;
    public ListView liste;
    public ImageView back, bolum;
    public ArrayList<KonuCategoryItem> items;
    public KonuCategoriesAdapter adapter;

    public String katid;
    public String ntitle;

    public String parenttype,parenttitle,parentkatid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konucategories);
        ImageView anasayfa = findViewById(R.id.bar_main);
        ImageView kategoriler = findViewById(R.id.bar_categories);
        ImageView konu = findViewById(R.id.bar_leaderboard);
        ImageView market = findViewById(R.id.bar_profile);

        anasayfa.setOnClickListener(new KonuCategoriesHomeClickListener(this));

        kategoriler.setOnClickListener(new KonuCategoriesToCategoriesClickListener(this));

        // The topic tab is shown in its selected state and gets no click listener here.
        konu.setImageResource(R.drawable.bar_konu_on);

        market.setOnClickListener(new KonuCategoriesMarketClickListener(this));

        title = findViewById(R.id.bar_title);
        liste = findViewById(R.id.liste);
        back = findViewById(R.id.bar_back);
        bolum = findViewById(R.id.bat_settings);

        title.setTypeface(k.i.e(getApplicationContext()));

        // The bar's back icon gets the refresh listener, not goBack; only the back key calls
        // goBack in this code.
        back.setOnClickListener(new KonuCategoriesRefreshClickListener(this));

        bolum.setOnClickListener(new KonuCategoriesSettingsClickListener(this));

        Intent in = getIntent();

        // Without an id, category "0" is requested and the title keeps its layout text; with an id
        // but no title, ntitle stays null and a generic title is shown.
        if (in.hasExtra("id")) {
            katid = in.getStringExtra("id");

            if (in.hasExtra("title")) {
                ntitle = in.getStringExtra("title");
                title.setText(in.getStringExtra("title"));
            } else {
                title.setText(getString(R.string.kategori));
            }

        } else {
            katid = "0";
        }


        items = new ArrayList<>();


        // The id is sent with the stored apicode, so "0" is requested when no id came in.
        StringRequest isteklis = new StringRequest(Request.Method.GET, k.i.a("konucategories", new String[]{"apicode", k.i.d(getApplicationContext(), "apicode"), "id", katid}), new KonuCategoriesResponseHandler(this), new KonuCategoriesErrorHandler(this));
        k.i.l(getApplicationContext()).add(isteklis);

    }

    public void goBack(){
        // A screen opened without an id extra goes back to MainActivity, whatever the parent
        // fields hold.
        if (getIntent().hasExtra("id")) {
            // "1", or no reply yet, goes to the top level with no extras, "cat" goes to
            // MainActivity, and anything else goes to the parent category with its id and title.
            if (parenttype == null || parenttype.equals("1")) {
                k.i.a(konucategories.this, konucategories.class, new String[]{});
            } else if (parenttype.equals("cat")){
                k.i.a(konucategories.this, MainActivity.class, new String[]{});
            } else {
                k.i.a(konucategories.this, konucategories.class, new String[]{"id", parentkatid, "title", parenttitle});
            }

        } else {
            k.i.a(konucategories.this, MainActivity.class, new String[]{});
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
