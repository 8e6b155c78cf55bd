// Stand-in for AppCompat's activity base class (not available here): a plain Activity whose field f runs the default back action.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
    /** The back-press dispatcher; a() does what Activity.onBackPressed does (finish). */
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            h.super.onBackPressed();
        }
    }
}
