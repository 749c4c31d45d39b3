/*
 * Display callback for a manage-asset result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ManageAssetBean;

public interface ManageAssetView extends ErrorView {
    void showManageAsset(ManageAssetBean bean);
}
