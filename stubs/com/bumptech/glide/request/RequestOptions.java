// Stand-in for Glide's RequestOptions (not available here): only the scale type to show the image with.
package com.bumptech.glide.request;

import android.widget.ImageView;

public class RequestOptions {
    public final ImageView.ScaleType scaleType;

    public RequestOptions(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Centre-crop options. */
    public static RequestOptions centerCropTransform() {
        return new RequestOptions(ImageView.ScaleType.CENTER_CROP);
    }
}
