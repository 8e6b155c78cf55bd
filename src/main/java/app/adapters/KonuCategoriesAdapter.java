package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.models.KonuCategoryItem;

import b.b.k.k;

import com.garmeren.R;

import java.util.ArrayList;

/**
 * Renders topic rows: a category ("cat") or a topic ("konu") with how often it was read.
 */
public class KonuCategoriesAdapter extends RowAdapter<KonuCategoryItem> {

    public KonuCategoriesAdapter(Context context, int resource, ArrayList<KonuCategoryItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView);
        KonuCategoryItem item = items.get(position);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView tag = convertView.findViewById(R.id.tv_tag);
        TextView view = convertView.findViewById(R.id.tv_view);
        title.setText(item.title);
        title.setTypeface(k.i.a(context));
        tag.setText(item.type.equals("konu") ? context.getString(R.string.konu) : context.getString(R.string.kategori));
        tag.setTypeface(k.i.e(context));
        // Only a topic has a read count.
        view.setText(item.type.equals("konu") ? item.view : "");
        image(convertView, item.img);
        // The background drawable is named after the colour, as in ExamListAdapter; fusya otherwise.
        int background = context.getResources().getIdentifier("oval_item_cat_" + item.background, "drawable", context.getPackageName());
        convertView.findViewById(R.id.mainlayout).setBackground(context.getDrawable(background != 0 ? background : R.drawable.oval_item_cat_fusya));
        return convertView;
    }
}
