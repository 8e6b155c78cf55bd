/*
 * Item-click listener for notifications whose constructor discards the given
 * notifications.ResponseHandler and whose onItemClick is empty, so taps do nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.garmeren.Activities.notifications;

public class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    public NotificationItemClickListener(notifications.ResponseHandler handler) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
