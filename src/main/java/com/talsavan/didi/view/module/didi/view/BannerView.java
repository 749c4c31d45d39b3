/*
 * Receives a DidiBannerBean with a load-more flag; error callbacks come from the imported
 * ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.DidiBannerBean;

/**
 * desc: 首页banner的view接口类
 */

public interface BannerView extends ErrorView {

    void showBanners(DidiBannerBean bean, boolean isLoadMore);
}
