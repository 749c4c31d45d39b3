/*
 * Supplies banner pages as plain ImageViews and fills each one with the cover image of a banner
 * list item. Items of any other type are ignored. Loads use the context kept from the constructor,
 * not the one passed with each call, and releaseResource clears that context.
 */
package com.talsavan.didi.view.widget.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talsavan.didi.util.ImageLoader;
import com.talsavan.domian.bean.DidiBannerBean;

public class DidiBannerImageLoader implements BaseImageLoader {
    private Context mContext;

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The cast holds because createImageView always returns an ImageView.
        displayImage(context, path, (ImageView) imageView);
    }

    public DidiBannerImageLoader(Context context) {
        this.mContext = context;
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }




    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof DidiBannerBean.DataBean.ListBean) {
            //普通加载
            ImageLoader.loadPreviewFromContext(mContext, ((DidiBannerBean.DataBean.ListBean) path).adCover, imageView);

        }
    }

    public void releaseResource() {
        mContext = null;

    }
}
