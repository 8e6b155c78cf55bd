/*
 * Toggles the selection of a tapped rndcategories grid cell, working on the categoryList and
 * categoryAdapter that RandomCategoriesResponseHandler set on the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

//OnItemClick Listener for RandomCategoriesResponseHandler
public class RandomCategoriesItemClickListener implements AdapterView.OnItemClickListener {
    public final RandomCategoriesResponseHandler handler;

    public RandomCategoriesItemClickListener(RandomCategoriesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only "1" counts as selected: "1" becomes "0" and anything else becomes "1". Then
        // notifyDataSetChanged makes the adapter redraw the grid.
        if (handler.activity.categoryList.get(position).selected.equals("1")) {
            handler.activity.categoryList.get(position).selected = "0";
        } else {
            handler.activity.categoryList.get(position).selected = "1";
        }
        handler.activity.categoryAdapter.notifyDataSetChanged();
    }
}
