/*
 * Fills one cell per category that a random exam can draw from. getView reuses or inflates the
 * row, writes the title in the default typeface, picks the check-on or check-off image from the
 * item's selected flag, and then loads the category image through RowAdapter.image.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.models.RandomCategoryItem;

import b.b.k.k;

import com.garmeren.R;

import java.util.ArrayList;

/**
 * Renders the random-exam category cells with their selected state.
 */
public class RandomCategoriesAdapter extends RowAdapter<RandomCategoryItem> {

    public RandomCategoriesAdapter(Context context, int resource, ArrayList<RandomCategoryItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView);
        RandomCategoryItem item = items.get(position);
        TextView title = convertView.findViewById(R.id.tv_title);
        title.setText(item.title);
        title.setTypeface(k.i.a(context));
        ImageView check = convertView.findViewById(R.id.img_check);
        // Only the exact string "1" counts as selected, and every other value shows the off image.
        // A null selected throws NullPointerException here.
        check.setImageResource(item.selected.equals("1") ? R.drawable.img_check_on : R.drawable.img_check_off);
        // Runs last, so the title and check image are already set even when the image load throws
        // and RowAdapter.image swallows the exception.
        image(convertView, item.img);
        return convertView;
    }
}
