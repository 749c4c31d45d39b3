/*
 * Display callback for a worker role result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetWorkerRoleBean;

public interface WorkerRoleView extends ErrorView {
    void showWorkerRole(GetWorkerRoleBean bean);
}
