/*
 * Fills the fragment's seven bound view fields from the inflated layout and clears them again.
 * ButterKnife.bind in createView builds this by the fragment's class name, and the fragment keeps
 * the returned Unbinder and calls unbind in onDestroyView.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerInfoPhotoFragment2_ViewBinding implements Unbinder {
    private SellerInfoPhotoFragment2 target;

    @UiThread
    public SellerInfoPhotoFragment2_ViewBinding(SellerInfoPhotoFragment2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or has the wrong view type, so a
        // layout change fails at bind time.
        target.mRecyclerStoreEnviroment = Utils.findRequiredViewAsType(source,
                R.id.recycler_store_enviroment, "field 'mRecyclerStoreEnviroment'", RecyclerView.class);
        target.mRecyclerStoreIndoor = Utils.findRequiredViewAsType(source,
                R.id.recycler_store_indoor, "field 'mRecyclerStoreIndoor'", RecyclerView.class);
        target.mBtUpPhotos = Utils.findRequiredViewAsType(source,
                R.id.bt_up_photos, "field 'mBtUpPhotos'", Button.class);
        target.mIvShopLogo = Utils.findRequiredViewAsType(source,
                R.id.iv_shop_logo, "field 'mIvShopLogo'", ImageView.class);
        target.mIvShopHeader = Utils.findRequiredViewAsType(source,
                R.id.iv_shop_header, "field 'mIvShopHeader'", ImageView.class);
        target.mDeleteShopLogo = Utils.findRequiredViewAsType(source,
                R.id.iv_delete_logo, "field 'mDeleteShopLogo'", ImageView.class);
        target.mDeleteShopHeader = Utils.findRequiredViewAsType(source,
                R.id.iv_delete_header, "field 'mDeleteShopHeader'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerInfoPhotoFragment2 target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of a bound view field sees null, so nothing may touch them after
        // onDestroyView.
        target.mRecyclerStoreEnviroment = null;
        target.mRecyclerStoreIndoor = null;
        target.mBtUpPhotos = null;
        target.mIvShopLogo = null;
        target.mIvShopHeader = null;
        target.mDeleteShopLogo = null;
        target.mDeleteShopHeader = null;
    }
}
