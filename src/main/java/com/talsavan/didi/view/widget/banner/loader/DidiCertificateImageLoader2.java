/*
 * Loads certificate images straight into plain ImageView banner pages, with no badge, picking the
 * load from the VIP and watermark flags. The View-typed displayImage casts the page and forwards
 * to the ImageView overload. The chained setters configure the flags and the activity that every
 * Glide request uses, so setContext must come first. Non-VIP users get a small blurred image, VIP
 * users get either a watermarked image or the plain one, and each transformation is built once and
 * reused.
 */
package com.talsavan.didi.view.widget.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talsavan.didi.R;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.weight.GifIconTransformation;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ArtificerDetailBean;

import jp.wasabeef.glide.transformations.BlurTransformation;
import timber.log.Timber;

public class DidiCertificateImageLoader2 implements BaseImageLoader {
    ArtificerDetailActivity mArtificerDetailActivity;
    private BlurTransformation mBlurTransformation;
    private boolean isNewCertificate;
    private boolean isVip;
    private GifIconTransformation gifIconTransformation;
    private boolean mIsShowWater;

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The cast holds because createImageView below always returns an ImageView.
        displayImage(context,path, (ImageView) imageView);
    }

    public void setIsNewCertificate(boolean isNewCertificate) {
        this.isNewCertificate = isNewCertificate;
    }

    /**
     * Returns this so the setters can be chained; the activity scopes every Glide request.
     */
    public DidiCertificateImageLoader2 setContext(ArtificerDetailActivity artificerDetailActivity) {
        this.mArtificerDetailActivity = artificerDetailActivity;
        return this;
    }

    public DidiCertificateImageLoader2 setVip(boolean isVip) {
        this.isVip = isVip;
        return this;
    }

    public DidiCertificateImageLoader2 setImageWater(boolean isShowWater) {
        this.mIsShowWater = isShowWater;
        return this;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {

        // Pages for any other item type are left unchanged.
        if (path instanceof ArtificerDetailBean.DataBean.ImageListBean) {
            ArtificerDetailBean.DataBean.ImageListBean data = (ArtificerDetailBean.DataBean.ImageListBean) path;
            Timber.tag("isVip");
            Timber.d("DidiCertificateImageLoader  perfect! isVip=" + isVip + "mIsShowWater=" + mIsShowWater, new Object[0]);

            // 加载图片
            if (!isVip) {
                // The blur is built on first use and reused for all non-VIP pages.
                if (mBlurTransformation == null) {
                    mBlurTransformation = new BlurTransformation(14, 3);
                }
                // The small 100 by 100 decode is blurred, and the return skips the VIP branches.
                GlideApp.with(mArtificerDetailActivity)
                        .load(data.url)
                        .dontAnimate()
                        .override(100, 100)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .transform(mBlurTransformation)
                        .into(imageView);
                return;
            }
            if (mIsShowWater) {
                if (gifIconTransformation == null) {
                    // The session telephone is captured once; later changes are not seen while
                    // this instance lives.
                    gifIconTransformation = new GifIconTransformation(mArtificerDetailActivity, SessionManager.getInstance().getTelephone());
                }
                GlideApp.with(mArtificerDetailActivity)
                        .load(data.url)
                        .transform(gifIconTransformation)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .dontAnimate()
                        .into(imageView);

            } else {
                // Plain VIP images use the preview default as placeholder and error image.
                GlideApp.with(mArtificerDetailActivity)
                        .load(data.url)
                        .dontAnimate()
                        .placeholder(R.mipmap.image_preview_def)
                        .error(R.mipmap.image_preview_def)
                        .into(imageView);
            }


        }
    }

    @Override
    public ImageView createImageView(Context context) {
        // Each banner page is a fresh ImageView with default settings.
        return new ImageView(context);
    }

    public void releaseResource() {

    }
}
