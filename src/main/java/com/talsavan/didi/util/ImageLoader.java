/*
 * Loads images into ImageViews through GlideApp, showing a placeholder while each image loads.
 * User icons get the default user icon and previews get the default preview image. The Activity
 * overloads tie each request to that activity's lifecycle; the Context overloads use whatever
 * lifecycle Glide finds for the given context. Some variants add a circular crop, or a caller's
 * transformation at a fixed size.
 */
package com.talsavan.didi.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.glide.GlideApp;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class ImageLoader {

    // 用户头像
    public static void loadUserIcon(final Activity context, String iconUrl, ImageView imageView) {
        GlideApp.with(context).load(iconUrl).placeholder(R.mipmap.image_user_icon_def).into(imageView);
    }

    public static void loadUserIconFromContext(final Context context, String iconUrl, ImageView imageView) {
        GlideApp.with(context).load(iconUrl).placeholder(R.mipmap.image_user_icon_def).into(imageView);
    }

    //用户头像效果图片
    public static void loadUserIconWithTransform(final Activity context, String iconUrl, BitmapTransformation transform, int width, int height, ImageView imageView) {
        // override sets the target size to width by height pixels, so the transformation receives
        // that size.
        GlideApp.with(context).load(iconUrl).override(width, height).transform(transform).placeholder(R.mipmap.image_user_icon_def).into(imageView);
    }

    public static void loadPreview(final Activity context, String imageUrl, ImageView imageView) {
        GlideApp.with(context).load(imageUrl).placeholder(R.mipmap.image_preview_def).into(imageView);
    }

    public static void loadPreviewFromContext(final Context context, String imageUrl, ImageView imageView) {
        GlideApp.with(context).load(imageUrl).placeholder(R.mipmap.image_preview_def).into(imageView);
    }

    /**
     * Makes the same request as loadPreviewFromContext.
     */
    public static void loadPreviewAlt(Context context, String previewUrl, ImageView imageView) {
        GlideApp.with(context).load(previewUrl).placeholder(R.mipmap.image_preview_def).into(imageView);
    }

    public static void loadCircleUserIcon(final Activity context, String iconUrl, ImageView imageView) {
        // circleCrop center-crops the loaded image and masks it to a circle; Glide does not
        // transform the placeholder.
        GlideApp.with(context).load(iconUrl).circleCrop().placeholder(R.mipmap.image_user_icon_def).into(imageView);
    }

    public static void loadCircleUserIconFromContext(final Context context, String iconUrl, ImageView imageView) {
        GlideApp.with(context).load(iconUrl).circleCrop().placeholder(R.mipmap.image_user_icon_def).into(imageView);
    }

}
