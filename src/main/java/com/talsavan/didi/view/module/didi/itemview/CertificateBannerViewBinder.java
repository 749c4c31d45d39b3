/*
 * Binds an ArtificerDetailBean.DataBean as one list row that holds an auto-playing image banner.
 * onBindViewHolder chooses one of two image loaders, depending on whether any image has
 * isNowImages == 1. It then gives the image list to the Banner and starts it. Tapping a page opens
 * CirclePhotoActivity with the whole bean serialized to JSON and the tapped index. The last bound
 * holder is kept so release() can stop its banner. release() also clears the activity, so any bind
 * after it would hand a null activity to the loaders and to CirclePhotoActivity.start.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.view.widget.banner.loader.DidiCertificateImageLoader;
import com.talsavan.didi.view.widget.banner.loader.DidiCertificateImageLoader2;
import com.talsavan.didi.weight.imagepreview.CirclePhotoActivity;
import com.talsavan.domian.bean.ArtificerDetailBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import timber.log.Timber;
import me.drakeet.multitype.ItemViewBinder;

/* *
 * 证件照 轮播图 弹出photo
 */

public class CertificateBannerViewBinder extends ItemViewBinder<ArtificerDetailBean.DataBean, CertificateBannerViewBinder.CertificateBannerViewHolder> {
    /**
     * Context for both image loaders and for launching the photo viewer. Set to null by release().
     */
    ArtificerDetailActivity activity;

    /**
     * Only the holder passed to the latest onBindViewHolder call, so release() stops only that one
     * banner.
     */
    private CertificateBannerViewHolder holder;

    public CertificateBannerViewBinder(ArtificerDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * If no row has been bound yet, the banner is left alone and only the activity reference is
     * dropped.
     */
    public void release() {
        if (holder != null) {
            holder.banner.releaseBanner();
        }
        activity = null;
    }

    //-----------bind-----------------------

    @NonNull
    @Override
    protected CertificateBannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_certificate_details_banner, root, false);
        return new CertificateBannerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CertificateBannerViewHolder holder, @NonNull final ArtificerDetailBean.DataBean data) {
        // Kept so that release() can reach this banner later.
        this.holder = holder;

        final List<ArtificerDetailBean.DataBean.ImageListBean> images = (List<ArtificerDetailBean.DataBean.ImageListBean>) data.imageList;
        boolean isNewPhoto = false;

        // A null or empty image list hides the banner instead of starting it with no pages.
        if (!ListUtils.isListEmptyOrNull(images)) {

            // One image with isNowImages == 1 is enough to select DidiCertificateImageLoader. The
            // loop does not break, and later entries cannot reset the flag.
            for (ArtificerDetailBean.DataBean.ImageListBean image : images) {
                if (image.isNowImages == 1) {
                    isNewPhoto = true;
                }
            }

            holder.banner.setVisibility(View.VISIBLE);

            holder.banner.setBannerStyle(1);

            if (isNewPhoto) {
                holder.banner.setImageLoader(
                        new DidiCertificateImageLoader(R.layout.yeyou_banner_custom_view)
                                .setContext(activity)
                                .setVip(SessionManager.getInstance().isVip())
                        .setImageWater(data.imgIsWater == 1));

                Timber.tag("certificate");
                Timber.d("DidiCertificateImageLoader 初始化  isNewPhoto"+isNewPhoto, new Object[0]);

            } else {
                holder.banner.setImageLoader(new DidiCertificateImageLoader2()
                        .setContext(activity)
                        .setVip(SessionManager.getInstance().isVip()).setImageWater(data.imgIsWater == 1));

                Timber.tag("certificate");
                Timber.d("DidiCertificateImageLoader2 初始化  isNewPhoto"+isNewPhoto, new Object[0]);
            }
            // All banner settings are applied before start(), which is called last at the end of
            // this branch.
            holder.banner.setImages(images);
            holder.banner.setBannerAnimation(Transformer.Default);
            holder.banner.isAutoPlay(true);
            // Pages advance every 2500 ms while auto-play is on.
            holder.banner.setDelayTime(2500);
            holder.banner.setIndicatorGravity(6);

            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    if (images.size() > 0) {

                        // The whole data bean is serialized for the photo screen, not just the
                        // image list, along with the watermark and VIP flags.
                        String json = JSON.toJSONString(data);
                        // The banner page that was tapped is passed as the start index.
                        CirclePhotoActivity.start(activity, json, position, data.imgIsWater == 1, SessionManager.getInstance().isVip());
                    }
                }
            });

            holder.banner.start();

        } else {
            holder.banner.setVisibility(View.GONE);
        }

    }


    //--------------ViewHolder--------------
    static class CertificateBannerViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final Banner banner;
        View titleView;

        CertificateBannerViewHolder(@NonNull View view) {
            super(view);

            // Both views are looked up once per inflated row and reused on every bind of that
            // holder.
            banner = view.findViewById(R.id.banner_didi_header);
            titleView = view.findViewById(R.id.view_title);
        }
    }
}
