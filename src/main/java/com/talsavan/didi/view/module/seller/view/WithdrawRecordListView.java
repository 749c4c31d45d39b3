/*
 * Display callback for a withdraw record page and its isRefresh flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.ShopGetWithdrawRecordListBean;

public interface WithdrawRecordListView extends ProgressView {
    void showWithdrawRecordList(ShopGetWithdrawRecordListBean bean, boolean isRefresh);
}
