package com.talsavan.didi.weight.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * Chained image loading on GlideApp: with(activity).load(url), the options, then into(view).
 */
public class ImageLoader {

    private final GlideRequests requests;
    private GlideRequest<Drawable> request;

    private ImageLoader(GlideRequests requests) {
        this.requests = requests;
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(GlideApp.with(activity));
    }

    /**
     * load must come first, because every option and into work on the request it creates. Calling
     * it again starts a new request and drops the earlier options.
     */
    public ImageLoader load(String url) {
        request = requests.load(url);
        return this;
    }

    public ImageLoader centerCrop() {
        request = request.centerCrop();
        return this;
    }

    public ImageLoader placeholder(@DrawableRes int resourceId) {
        request = request.placeholder(resourceId);
        return this;
    }

    public ImageLoader error(@DrawableRes int resourceId) {
        request = request.error(resourceId);
        return this;
    }

    /** Skips the memory cache, so an image stored again under the same url is read anew. */
    public ImageLoader skipMemoryCache() {
        request = request.skipMemoryCache(true);
        return this;
    }

    /**
     * Starts the load, tied to the activity's lifecycle through GlideApp.with.
     */
    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
