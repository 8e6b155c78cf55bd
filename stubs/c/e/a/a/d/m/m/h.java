// Stand-in for Google Play services' lifecycle activity wrapper (not available here): holds the activity.
package c.e.a.a.d.m.m;

import android.app.Activity;

public class h {
    public final Activity a;

    public h(Activity activity) {
        this.a = activity;
    }
}
