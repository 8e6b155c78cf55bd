/*
 * On every click, passes the stored konucategories activity and the categories class to i.a, with
 * no other arguments or state.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.categories;
import com.garmeren.Activities.konucategories;

//Navigate to Categories Page
public class KonuCategoriesToCategoriesClickListener implements View.OnClickListener {
    public final konucategories activity;

    public KonuCategoriesToCategoriesClickListener(konucategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, categories.class);
    }
}
