/*
 * On every click, hands the categories activity it was built with, together with the favquestions
 * class, to i.a; the activity is held in a final field.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.categories;
import com.garmeren.Activities.favquestions;

// Favorites Click Listener
public class CategoriesFavoritesClickListener implements View.OnClickListener {
    public final categories activity;

    public CategoriesFavoritesClickListener(categories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, favquestions.class);
    }
}
