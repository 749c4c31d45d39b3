/*
 * Display callback for a commodity status result together with an int type value.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.GetCommodityStatueBean;

public interface CommodityStatusView extends BaseView {
    void showCommodityStatus(GetCommodityStatueBean bean,int type);
}
