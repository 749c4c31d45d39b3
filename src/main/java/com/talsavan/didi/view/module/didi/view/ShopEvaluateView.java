/*
 * Receives a page of shop evaluations and a load-more flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.ShopEvaluateBean2;

public interface ShopEvaluateView extends ProgressView {
    void showShopEvaluate(ShopEvaluateBean2 bean,boolean isLoadMore);
}
