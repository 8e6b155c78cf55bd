/*
 * Opens the konucategories screen from MainActivity when its view is clicked, passing the
 * activity, the target class and an empty extras array to i.a.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.konucategories;

public class OpenKonuCategoriesListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenKonuCategoriesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        i.a(activity, konucategories.class, new String[]{});
    }
}
