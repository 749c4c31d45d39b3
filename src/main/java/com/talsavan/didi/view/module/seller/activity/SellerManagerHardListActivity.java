/*
 * Hardware management screen that only inflates its layout; every other lifecycle hook is empty,
 * so no views are bound, no listeners are set and no data is requested.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.didi.R;
import com.talsavan.didi.view.base.BaseActivity;

/**
 * 商户-硬件管理界面
 *
 */
public class SellerManagerHardListActivity extends BaseActivity {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public View createView(LayoutInflater inflater) {

        // Inflated without a parent view.
        return inflater.inflate(R.layout.activity_seller_manager_hardlist, null);
    }

    @Override
    protected void applyLowProfile() {

    }
}
