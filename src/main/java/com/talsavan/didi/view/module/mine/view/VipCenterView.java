package com.talsavan.didi.view.module.mine.view;

import com.talsavan.domian.bean.GetAppMaterialListBean;

/**
 * VIP center contract; not an ErrorView, so failures use showErrorMessage.
 */
public interface VipCenterView {
    void showMaterial(GetAppMaterialListBean materialListBean);

    void showErrorMessage(String errorMsg);
}
