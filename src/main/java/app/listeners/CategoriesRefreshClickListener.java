/*
 * On every click, calls navigateBack on the categories activity it was constructed with; no other
 * state is read.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.categories;

public class CategoriesRefreshClickListener implements View.OnClickListener {
    public final categories activity;

    public CategoriesRefreshClickListener(categories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateBack();
    }
}
