package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetAppMaterialListBean;

public interface MaterialView extends ErrorView {
    /**
     * Delivers the app material list bean to the implementing view.
     */
    void showMaterials(GetAppMaterialListBean materialListBean);
}
