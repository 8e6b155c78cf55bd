// Stand-in for Glide's RequestOptions (not available here): only the scale type to show the image with.
package c.c.a.r;

import android.widget.ImageView;

public class e {
    public final ImageView.ScaleType a;

    public e(ImageView.ScaleType scaleType) {
        this.a = scaleType;
    }

    /** Centre-crop options. */
    public static e c() {
        return new e(ImageView.ScaleType.CENTER_CROP);
    }
}
