/*
 * On every click, passes the stored categories activity and the konucategories class to i.a, with
 * no further arguments or state.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.categories;
import com.garmeren.Activities.konucategories;

//Navigate to Konu Categories Page
public class CategoriesKonuClickListener implements View.OnClickListener {
    public final categories activity;

    public CategoriesKonuClickListener(categories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, konucategories.class);
    }
}
