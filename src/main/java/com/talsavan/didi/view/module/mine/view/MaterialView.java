/*
 * ErrorView extension that receives the app material list bean to show its materials.
 */
package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetAppMaterialListBean;

public interface MaterialView extends ErrorView {
    void showMaterials(GetAppMaterialListBean materialListBean);
}
