package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for com.youth.banner.loader.ImageLoaderInterface (youth5201314 Banner library), written
 * from the app's loaders: makes a page's view and shows one item of the image list in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
