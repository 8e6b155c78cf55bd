/*
 * Opens the categories screen from MainActivity when its view is clicked, passing the activity,
 * the target class and an empty extras array to i.a.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.categories;

public class OpenCategoriesListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenCategoriesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        i.a(activity, categories.class, new String[]{});
    }
}
