/*
 * Groups the banner library's image loaders under one app-level type.
 */
package com.talsavan.didi.view.widget.banner.loader;

import com.youth.banner.loader.ImageLoaderInterface;

public interface BaseImageLoader extends ImageLoaderInterface {
}
