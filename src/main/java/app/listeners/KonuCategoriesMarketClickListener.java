/*
 * On every click, passes the stored konucategories activity and the marketpage class to i.a; no
 * other state is involved.
 */
package app.listeners;

import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.konucategories;
import com.garmeren.Activities.marketpage;

//Navigate to Market Page
public class KonuCategoriesMarketClickListener implements View.OnClickListener {
    public final konucategories activity;

    public KonuCategoriesMarketClickListener(konucategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        i.a(activity, marketpage.class);
    }
}
