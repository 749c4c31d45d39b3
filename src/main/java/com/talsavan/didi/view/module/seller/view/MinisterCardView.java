/*
 * Display callback for a minister card result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetMyMinisterCardBean;

public interface MinisterCardView extends ErrorView {
    public void showMinisterCard(GetMyMinisterCardBean bean);
}
