/*
 * Shows one level of categories. onCreate binds the bottom bar and header buttons to listener
 * objects and reads the "id" and "title" extras, then sends one GET string request for
 * "categories" whose reply and error go to CategoriesResponseHandler and CategoriesErrorHandler.
 * Those handlers and listeners receive this activity, so its public fields are the state they
 * share. navigateBack reads source, title and parentId, which this class never assigns itself.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;

import app.adapters.ExamListAdapter;
import app.listeners.CategoriesErrorHandler;
import app.listeners.CategoriesFavoritesClickListener;
import app.listeners.CategoriesHomeClickListener;
import app.listeners.CategoriesKonuClickListener;
import app.listeners.CategoriesMarketClickListener;
import app.listeners.CategoriesRefreshClickListener;
import app.listeners.CategoriesResponseHandler;
import app.models.Category;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.util.ArrayList;

/**
 * Konu sayfasi
 */
public class categories extends Activity {

	/**
	 * Created empty in onCreate before the request is queued, so it already exists when any reply
	 * or error handler gets this activity.
	 */
	public ArrayList<Category> categoryList;
	public ExamListAdapter adapter;
	public String categoryId;
	public String categoryTitle;
	public TextView titleView;
	public ListView listView;
	public ImageView backButton;
	public ImageView settingsButton;
	public String source;
	public String title;
	public String parentId;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categories);

		ImageView barMain = findViewById(R.id.bar_main);
		ImageView barCategories = findViewById(R.id.bar_categories);
		ImageView barLeaderboard = findViewById(R.id.bar_leaderboard);
		ImageView barProfile = findViewById(R.id.bar_profile);

		barMain.setOnClickListener(new CategoriesHomeClickListener(this));
		// The categories icon is shown in its "on" state and gets no click listener, so tapping it
		// does nothing here.
		barCategories.setImageResource(R.drawable.bar_categories_on);
		barLeaderboard.setOnClickListener(new CategoriesKonuClickListener(this));
		barProfile.setOnClickListener(new CategoriesMarketClickListener(this));

		titleView = findViewById(R.id.bar_title);
		listView = findViewById(R.id.liste);
		backButton = findViewById(R.id.bar_back);
		settingsButton = findViewById(R.id.bat_settings);

		titleView.setTypeface(k.i.e(getApplicationContext()));

		backButton.setOnClickListener(new CategoriesRefreshClickListener(this));
		settingsButton.setOnClickListener(new CategoriesFavoritesClickListener(this));

		Intent intent = getIntent();

		// With an "id" and no "title", the kategori string is used for both the field and the
		// header. With no "id", categoryId becomes "0" and is sent as the id parameter, while
		// categoryTitle stays null and the header keeps its layout text.
		if (intent.hasExtra("id")) {
			categoryId = intent.getStringExtra("id");

			if (intent.hasExtra("title")) {
				categoryTitle = intent.getStringExtra("title");
				titleView.setText(intent.getStringExtra("title"));
			} else {
				categoryTitle = getString(R.string.kategori);
				titleView.setText(getString(R.string.kategori));
			}
		} else {
			categoryId = "0";
		}

		categoryList = new ArrayList();
		// The parameter array alternates key and value: "apicode" with its stored value, then "id"
		// with categoryId (for example "0" when no extra was given).
		k.i.l(getApplicationContext()).add(new StringRequest(
				Request.Method.GET,
				k.i.a(
						"categories",
						new String[]{
								"apicode",
								k.i.d(getApplicationContext(), "apicode"),
								"id",
								categoryId
						}
				),
				new CategoriesResponseHandler(this),
				new CategoriesErrorHandler(this)
		));
	}

	/**
	 * With no "id" extra this always goes to MainActivity. Otherwise source "1" and "cat" have
	 * fixed targets, and any other value passes parentId and title. Before the reply has given a
	 * source, back goes to the top level as with "1".
	 */
	public void navigateBack() {

		if (getIntent().hasExtra("id")) {
			if (source == null || source.equals("1")) {
				k.i.a(this, categories.class);
			} else if (source.equals("cat")) {
				k.i.a(this, MainActivity.class);
			} else {
				k.i.a(this, categories.class, "id", parentId, "title", title);
			}
		} else {
			k.i.a(this, MainActivity.class);
		}
	}

	/**
	 * The back key runs navigateBack instead of the default finish.
	 */
	@Override
	public void onBackPressed() {

		navigateBack();
	}
}
