package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.MyCollectShopListBean;

public interface CollectShopView extends BaseView {
    /**
     * isPullToRefresh true replaces the list, false appends a page; the same flag comes with an error.
     */
    void showCollectList(MyCollectShopListBean data, boolean isPullToRefresh);

    /**
     * With the flag, a failed next page can keep the shops already shown.
     */
    void showError(String msg, boolean isPullToRefresh);
}
