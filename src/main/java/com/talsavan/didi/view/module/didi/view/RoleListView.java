/*
 * Receives the role list; errors arrive through the imported ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetRoleListBean;

public interface RoleListView extends ErrorView {
    void showRoles(GetRoleListBean roleListBean);
}
