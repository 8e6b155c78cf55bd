/*
 * On every click, passes the stored konucategories activity and the MainActivity class to i.a; no
 * other state is involved.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.konucategories;

//Navigate to Main Page
public class KonuCategoriesHomeClickListener implements View.OnClickListener {
    public final konucategories activity;

    public KonuCategoriesHomeClickListener(konucategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, MainActivity.class);
    }
}
