/*
 * Display callback for a personnel group count result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetPersonnelGroupNumBean;

public interface PersonnelGroupView extends ErrorView {
    public void showPersonnelGroupNum(GetPersonnelGroupNumBean bean);
}
