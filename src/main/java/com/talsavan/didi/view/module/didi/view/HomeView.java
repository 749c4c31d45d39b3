/*
 * Implemented by DidiFragment; one callback delivers the home banner, the VIP banner and the first
 * hot-seller page together.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.DidiBannerBean;
import com.talsavan.domian.bean.DidiHotSellerBean;

public interface HomeView extends ErrorView {

    void showHomeData(DidiBannerBean homeBannerBean, DidiBannerBean vipBannerBean, DidiHotSellerBean hotSellerBean);
}
