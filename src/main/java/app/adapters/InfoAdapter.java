/*
 * Binds InfoItem entries to list rows that show a title, a fixed info text, and either a price or
 * a purchased message. getView reuses rows through an InfoViewHolder kept in the view tag, then
 * sets the text and fonts from the item at position. Tapping the info text opens the wvpage
 * activity with the extras page "bilgi" and the item's id.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.models.InfoItem;

import b.b.k.k;

import com.garmeren.Activities.wvpage;
import com.garmeren.R;

import java.util.ArrayList;

public class InfoAdapter extends ArrayAdapter<InfoItem> {
    public int resource;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<InfoItem> items;
    public InfoViewHolder holder;

    public InfoAdapter(Context context, int resouce, ArrayList<InfoItem> items) {
        super(context, resouce, items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resouce;
        this.items = items;
        this.context = context;
    }

    /**
     * Caches the row's child views so a recycled row does not look them up again.
     */
    public static class InfoViewHolder {
        public TextView title;
        public TextView price;
        public LinearLayout mainLayout;
        public TextView info;
        public TextView mobil;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No recycled row is available, so a new one is inflated and its views are cached in a
        // fresh holder.
        if (convertView == null) {
            holder = new InfoViewHolder();
            convertView = inflater.inflate(resource, null);

            holder.title = convertView.findViewById(R.id.title);

            holder.price = convertView.findViewById(R.id.price);
            holder.info = convertView.findViewById(R.id.info);
            holder.mobil = convertView.findViewById(R.id.mobil);

            holder.mainLayout = convertView.findViewById(R.id.mainlayout);

            convertView.setTag(holder);
        } else {
            holder = (InfoViewHolder) convertView.getTag();
        }

        holder.title.setText((items.get(position)).title);
        holder.info.setText(context.getString(R.string.bilgial));

        holder.info.setTypeface(k.i.d(context));
        holder.title.setTypeface(k.i.e(context));
        holder.mobil.setTypeface(k.i.a(context));

        // Purchased "0" shows the price; any other value shows the purchased state instead.
        if (items.get(position).purchased.equals("0")) {
            holder.price.setTypeface(k.i.a(context));
            holder.price.setText(items.get(position).price);
        }
        else {
            // Purchased rows clear the price and put the purchased message in mobil.
            holder.mobil.setText(context.getString(R.string.urunalindi));
            holder.price.setText("");
        }

        // A new listener is set on every bind and captures the current position, so a click opens
        // the item the row shows now, not the one it was first built for.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is set; starting an activity from a non-activity context
                // without that flag throws.
                Intent intent = new Intent(context.getApplicationContext(), wvpage.class);

                intent.putExtra("page", "bilgi");
                intent.putExtra("id", items.get(position).id);
                intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

                context.getApplicationContext().startActivity(intent);
            }
        });

        // Converts 50 dp to pixels for the screen density, for example 100 px at density 2.0; the
        // value is applied as the row's minimum height.
        int minimumWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
        holder.mainLayout.setMinimumHeight(minimumWidth);

        return convertView;
    }
}
