/*
 * BaseView contract with one callback for the version update check result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.GetVersionUpdateBean;

public interface VersionUpdateView extends BaseView {
    void showVersionUpdate(GetVersionUpdateBean updateBean);
}
