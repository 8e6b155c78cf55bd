// Stand-in for Google Play services' lifecycle activity wrapper (not available here): nothing reads the activity back.
package c.e.a.a.d.m.m;

import android.app.Activity;

public class h {
    public h(Activity activity) {
    }
}
