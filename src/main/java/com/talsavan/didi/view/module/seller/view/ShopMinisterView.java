/*
 * Display callback for the result of adding a minister or a managed worker, on top of BaseView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.ShopAddMinisterOrManageWokerBean;

public interface ShopMinisterView extends BaseView {
    void showAddMinisterResult(ShopAddMinisterOrManageWokerBean bean);
}
