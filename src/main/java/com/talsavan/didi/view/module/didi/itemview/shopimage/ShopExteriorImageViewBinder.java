/*
 * Shows each exterior image entry of the shop image data as one row in a multi-type RecyclerView
 * list, and opens a full-screen preview when a row is tapped. onCreateViewHolder inflates the
 * shared item_item_shop_image row. onBindViewHolder loads the entry's materialId with Glide and
 * attaches a throttled click handler. On a tap, the handler rebuilds selectedUrls from the
 * adapter's items and passes it, with the tapped row's position, to CirclePhotoActivity.
 */
package com.talsavan.didi.view.module.didi.itemview.shopimage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.didi.activity.ShopImageActivity;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.imagepreview.CirclePhotoActivity;
import com.talsavan.domian.bean.ShopImageBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 店铺外部门店
 */
public class ShopExteriorImageViewBinder extends ItemViewBinder<ShopImageBean.DataBean.ExteriorImageListBean, ShopExteriorImageViewBinder.ViewHolder> {

    private ShopImageActivity activity;
    /**
     * Every row's click handler reuses this list. It is emptied and refilled on each tap, so it
     * holds only the urls gathered by the latest tap.
     */
    private final List<String> selectedUrls;
    private List<String> images;

    public ShopExteriorImageViewBinder(ShopImageActivity activity) {
        this.activity = activity;
        selectedUrls = new ArrayList<>();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_item_shop_image, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopImageBean.DataBean.ExteriorImageListBean item) {
        // The placeholder shows until the load finishes, including while a recycled holder waits
        // for its new image.
        GlideApp.with(activity).load(item.materialId).placeholder(R.mipmap.image_preview_def).into(holder.mShopImage);
        RxUtils.setClickThrottle(holder.mShopImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectedUrls.clear();
                // the adapter holds every item of this binder; collect all their image urls for the preview
                List<ShopImageBean.DataBean.ExteriorImageListBean> datas = (List<ShopImageBean.DataBean.ExteriorImageListBean>) (List) getAdapter().getItems();
                for (ShopImageBean.DataBean.ExteriorImageListBean data : datas) {
                    selectedUrls.add(data.materialId);
                }
                // getPosition(holder) is read when the row is tapped, not when it is bound, so it
                // matches the row's current place. The urls are gathered in adapter order, so
                // position 2 opens the third url.
                CirclePhotoActivity.start(activity,
                        selectedUrls,
                        getPosition(holder),
                        false,
                        true);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_image)
        ImageView mShopImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
