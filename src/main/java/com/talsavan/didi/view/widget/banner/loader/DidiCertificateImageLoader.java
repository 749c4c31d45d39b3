/*
 * Fills inflated banner pages with certificate images, picking how to load each one from the VIP
 * and watermark flags. Callers configure it through the chained setters before pages are shown,
 * and setContext is required because every Glide request is tied to the stored activity. For each
 * page it shows a corner badge when the image is marked current. It then does one of three loads:
 * a blurred thumbnail for non-VIP users, a watermarked image for VIP users with the watermark on,
 * or the plain image. Both transformations are built on first use and reused for later pages.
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

public class DidiCertificateImageLoader extends BaseViewLoader{
    ArtificerDetailActivity mArtificerDetailActivity;
    private BlurTransformation mBlurTransformation;
    private boolean isNewCertificate;
    private boolean isVip;
    private GifIconTransformation gifIconTransformation;
    private boolean mIsShowWater;

    /**
     * The layout must contain iv_banner_icon and iv_banner_left_top_icon, since displayImage
     * dereferences both.
     */
    public DidiCertificateImageLoader(int res) {
        super(res);
    }

    public void setIsNewCertificate(boolean isNewCertificate) {
        this.isNewCertificate = isNewCertificate;
    }

    public DidiCertificateImageLoader setContext(ArtificerDetailActivity artificerDetailActivity) {
        this.mArtificerDetailActivity = artificerDetailActivity;
        return this;
    }

    public DidiCertificateImageLoader setVip(boolean isVip) {
        this.isVip = isVip;
        return this;
    }

    public DidiCertificateImageLoader setImageWater(boolean isShowWater) {
        this.mIsShowWater = isShowWater;
        return this;
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {

        // Items of any other type leave the page untouched.
        if (path instanceof ArtificerDetailBean.DataBean.ImageListBean) {
            ArtificerDetailBean.DataBean.ImageListBean data = (ArtificerDetailBean.DataBean.ImageListBean) path;
            // Timber.tag applies only to the next log call.
            Timber.tag("isVip");
            Timber.d("DidiCertificateImageLoader  perfect! isVip=" + isVip + "mIsShowWater=" + mIsShowWater, new Object[0]);
            ImageView showImageView = imageView.findViewById(R.id.iv_banner_icon);
            ImageView nowIcon = (imageView.findViewById(R.id.iv_banner_left_top_icon));
            // The badge shows only when isNowImages equals 1; any other value removes it from the
            // layout.
            nowIcon.setVisibility(data.isNowImages == 1 ? View.VISIBLE : View.GONE);

            // 加载图片
            if (!isVip) {
                // One blur instance is created lazily and shared by every non-VIP page.
                if (mBlurTransformation == null) {
                    mBlurTransformation = new BlurTransformation(14, 3);
                }
                // Decoding at 100 by 100 keeps the blurred version small; the return below stops
                // the VIP branches from also running.
                GlideApp.with(mArtificerDetailActivity)
                        .load(data.url)
                        .dontAnimate()
                        .override(100, 100)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .transform(mBlurTransformation)
                        .into(showImageView);
                return;
            }
            if (mIsShowWater) {
                // The telephone is read once, when the transformation is first built, so later
                // changes in the session do not reach this loader.
                if (gifIconTransformation == null) {
                    gifIconTransformation = new GifIconTransformation(mArtificerDetailActivity, SessionManager.getInstance().getTelephone());
                }
                GlideApp.with(mArtificerDetailActivity)
                        .load(data.url)
                        .transform(gifIconTransformation)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .dontAnimate()
                        .into(showImageView);

            } else {
                // The plain VIP load falls back to the preview image rather than the user icon.
                GlideApp.with(mArtificerDetailActivity)
                        .load(data.url)
                        .dontAnimate()
                        .placeholder(R.mipmap.image_preview_def)
                        .error(R.mipmap.image_preview_def)
                        .into(showImageView);
            }


        }
    }


}
