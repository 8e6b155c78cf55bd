/*
 * Handles taps on rows built by KonuCategoriesResponseHandler, reading the tapped item by position
 * from the items list of that handler's activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import b.b.k.k.i;

import com.garmeren.Activities.konucategories;
import com.garmeren.Activities.konudetails;

//OnItemClickListener for the KonuCategoriesResponseHandler
public class KonuItemClickListener implements AdapterView.OnItemClickListener {
    public final KonuCategoriesResponseHandler handler;

    public KonuItemClickListener(KonuCategoriesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For type "konu", passes konudetails, the item's id, and the activity's katid and ntitle
        // as "gid" and "gtitle". For type "cat", passes konucategories with the item's id and
        // title. Any other type does nothing.
        if( handler.activity.items.get(position).type.equals("konu")){
            i.a(handler.activity, konudetails.class, "id", handler.activity.items.get(position).id, "gid", handler.activity.katid, "gtitle", handler.activity.ntitle);
        }else{
            if( handler.activity.items.get(position).type.equals("cat") ){
                i.a(handler.activity, konucategories.class, "id", handler.activity.items.get(position).id, "title", handler.activity.items.get(position).title);
            }
        }
    }
}
