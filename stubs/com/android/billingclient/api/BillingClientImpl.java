// Stand-in for Play Billing's client (not available here): connects to no service and answers product look-ups itself.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class BillingClientImpl {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;

    /** Answer to a product look-up: response code (0 = OK) and the products found. */
    public interface DetailsListener {
        void a(int responseCode, List<String> productIds);
    }

    /** Purchase-update receiver; nothing is registered, so a() has nothing to undo. */
    public static class Receiver {
        public void a() {
        }
    }

    /** Connection to the billing service; no service is bound, so b() has no link to drop. */
    public static class Connection implements ServiceConnection {
        public void b() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public int a = DISCONNECTED;
    public final Receiver d = new Receiver();
    public final Context e;
    /** The bound service; never set, since no billing service is bound. */
    public Object f;
    public Connection g;
    /** Background executor; the stand-in does no background work, so it stays null. */
    public ExecutorService r;

    public BillingClientImpl(Context context) {
        this.e = context;
    }

    /** Connects (at once; there is no service) and calls ready back. */
    public void a(Runnable ready) {
        g = new Connection();
        a = CONNECTED;
        ready.run();
    }

    /** Answers with the requested product ids, as if each exists in the store. */
    public void a(SkuDetailsParams params, DetailsListener listener) {
        if (a != CONNECTED) {
            listener.a(-1, new ArrayList<>());
            return;
        }
        listener.a(0, params.b == null ? new ArrayList<>() : new ArrayList<>(params.b));
    }
}
