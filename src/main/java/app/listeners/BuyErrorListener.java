package app.listeners;

import c.a.b.p.a_2;
import c.a.b.t;

import com.garmeren.Activities.buyitem;

public class BuyErrorListener implements a_2 {
    public BuyErrorListener(buyitem activity) {
    }

    @Override
    public void a(t error) {
    }
}
