/*
 * Callback that receives the app material list bean, or an error message when loading fails.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.domian.bean.GetAppMaterialListBean;

public interface VipCenterView {
    void showMaterialList(GetAppMaterialListBean materialListBean);

    void onMaterialFailed(String errorMsg);
}
