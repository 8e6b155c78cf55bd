/*
 * Fills one row per notification. getView reuses or inflates the row, writes the title, message
 * and date of the item at that position, and sets each in a different typeface from k.i. It then
 * loads the icon address into the row's img view through RowAdapter.image, which crops it to the
 * centre.
 */
package app.core.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapters.RowAdapter;
import app.core.models.NotificationItem;

import b.b.k.k;

import com.garmeren.R;

import java.util.ArrayList;

/**
 * Renders the notification rows: icon, title, message and date.
 */
public class NotificationAdapter extends RowAdapter<NotificationItem> {

    public NotificationAdapter(Context context, int resource, ArrayList<NotificationItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView);
        NotificationItem item = items.get(position);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView message = convertView.findViewById(R.id.tv_message);
        TextView date = convertView.findViewById(R.id.tv_date);
        title.setText(item.title);
        message.setText(item.message);
        date.setText(item.date);
        // The title is bold serif (k.i.e), the message uses the default typeface (k.i.a) and the
        // date is italic sans-serif (k.i.c).
        title.setTypeface(k.i.e(context));
        message.setTypeface(k.i.a(context));
        date.setTypeface(k.i.c(context));
        // Loaded after the texts, so an image failure swallowed by RowAdapter.image cannot leave
        // the texts unset.
        image(convertView, item.icon);
        return convertView;
    }
}
