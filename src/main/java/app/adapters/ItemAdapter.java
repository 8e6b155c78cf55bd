/*
 * Fills one row per purchased chapter. getView reuses the recycled row or inflates a new one
 * through RowAdapter.row, then writes the chapter name, date and status of the item at that
 * position, and gives each of them its own typeface from k.i.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.models.PurchasedItem;

import b.b.k.k;

import com.garmeren.R;

import java.util.ArrayList;

/**
 * Renders the user's purchases in the item_bolum rows: chapter name, date and status.
 */
public class ItemAdapter extends RowAdapter<PurchasedItem> {

    public ItemAdapter(Context context, int resource, ArrayList<PurchasedItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views as they are. All three texts and typefaces are set again
        // below, so nothing from the row's previous item is left showing.
        convertView = row(convertView);
        PurchasedItem item = items.get(position);
        TextView title = convertView.findViewById(R.id.title);
        // In this layout the view with id price holds the purchase date.
        TextView date = convertView.findViewById(R.id.price);
        TextView status = convertView.findViewById(R.id.info);
        title.setText(item.chapterName);
        date.setText(item.date);
        status.setText(item.status);
        // k.i.e gives bold serif, k.i.a the default typeface and k.i.d bold sans-serif.
        title.setTypeface(k.i.e(context));
        date.setTypeface(k.i.a(context));
        status.setTypeface(k.i.d(context));
        return convertView;
    }
}
