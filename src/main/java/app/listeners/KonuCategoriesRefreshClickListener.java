/*
 * On every click, calls goBack on the konucategories activity it was built with; nothing else is
 * read or changed.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.konucategories;

public class KonuCategoriesRefreshClickListener implements View.OnClickListener {
    public final konucategories activity;

    public KonuCategoriesRefreshClickListener(konucategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
