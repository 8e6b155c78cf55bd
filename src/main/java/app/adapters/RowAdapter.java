package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garmeren.R;

import java.util.ArrayList;

/**
 * Base of the simple list adapters: keeps the row layout and the items, and inflates a row.
 */
public abstract class RowAdapter<T> extends ArrayAdapter<T> {
    public int resource;
    public Context context;
    public ArrayList<T> items;

    public RowAdapter(Context context, int resource, ArrayList<T> items) {
        super(context, resource, items);
        this.resource = resource;
        this.context = context;
        this.items = items;
    }

    public View row(View convertView) {
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(resource, null);
    }

    /** Loads the image at url into the row's img view, as ExamListAdapter does; a failure leaves it as it was. */
    public void image(View row, String url) {
        try {
            Glide.with(context.getApplicationContext()).load(url).apply(RequestOptions.centerCropTransform()).into(row.findViewById(R.id.img));
        } catch (Exception ignored) { }
    }
}
