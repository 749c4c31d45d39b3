/*
 * Display callback for a promotion result and its isRefresh flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.GetMyPromotionBean;

public interface PromotionView  extends ProgressView {
    public void showPromotion(GetMyPromotionBean bean,boolean isRefresh);
}
