package app.listeners;

import android.widget.Toast;

import b.b.k.k.i;

import c.a.b.p.b_2;

import com.garmeren.Activities.buyitem;
import com.garmeren.R;

public class PurchaseSuccessListener implements b_2 {
    public final buyitem activity;

    public PurchaseSuccessListener(buyitem activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        final String result = (String) response;
        i.a(activity.getApplicationContext(), "satinalma", "1");
        Toast.makeText(activity, activity.getString(R.string.satinalindi), Toast.LENGTH_LONG).show();
    }
}
