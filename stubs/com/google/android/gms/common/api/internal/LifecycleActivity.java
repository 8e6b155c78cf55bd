// Stand-in for Google Play services' lifecycle activity wrapper (not available here): nothing reads the activity back.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleActivity {
    public LifecycleActivity(Activity activity) {
    }
}
