package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetMyEnterShopOrderBean;

public interface MyEnterShopOrderView extends ErrorView {
    /**
     * Receives the user's shop entry order status as one bean.
     */
    void showEnterShopStatus(GetMyEnterShopOrderBean bean);
}
