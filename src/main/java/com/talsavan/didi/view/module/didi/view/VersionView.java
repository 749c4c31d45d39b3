/*
 * BaseView contract with one callback for the user's current version result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.GetUserCurrentVersionBean;

public interface VersionView extends BaseView {
    void showCurrentVersion(GetUserCurrentVersionBean currentVersionBean);
}
