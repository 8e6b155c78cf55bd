/*
 * On every click, passes the stored categories activity and the MainActivity class to i.a; nothing
 * else is read or changed.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.categories;

//Navigate to Main Page
public class CategoriesHomeClickListener implements View.OnClickListener {
    public final categories activity;

    public CategoriesHomeClickListener(categories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, MainActivity.class);
    }
}
