/*
 * Opens wvpage for a tapped row of urunlerim's list, passing page "urunbilgi" and the row's
 * chapterId as id. position indexes items directly, so the list and the adapter must stay in the
 * same order.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import b.b.k.k.i;

import com.garmeren.Activities.urunlerim;
import com.garmeren.Activities.wvpage;

public class UrunDetailClickListener implements AdapterView.OnItemClickListener {
    public final urunlerim.ListLoader holder;

    public UrunDetailClickListener(urunlerim.ListLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        i.a(holder.activity, wvpage.class, new String[]{
                "page", "urunbilgi",
                "id", holder.activity.items.get(position).chapterId
        });
    }
}
