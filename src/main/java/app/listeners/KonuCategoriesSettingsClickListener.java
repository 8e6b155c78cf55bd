/*
 * On every click, passes the stored konucategories activity and the settings class to i.a, with no
 * other arguments or state.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.konucategories;
import com.garmeren.Activities.settings;

//Settings Button Click Listener
public class KonuCategoriesSettingsClickListener implements View.OnClickListener {
    public final konucategories activity;

    public KonuCategoriesSettingsClickListener(konucategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, settings.class);
    }
}
