/*
 * Implemented by DidiFragment, which passes the load-more flag on to addItems and setTotalCount.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.DidiHotSellerBean;

/**
 * desc: 首页热门商家的view接口
 */

public interface HotSellerView extends ProgressView {

    void showHotSellers(DidiHotSellerBean bean, boolean isLoadMore);
}
