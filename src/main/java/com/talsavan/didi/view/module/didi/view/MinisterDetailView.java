/*
 * Receives minister detail; error callbacks come from the imported ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.UserGetMinisterDetailBean;

public interface MinisterDetailView extends ErrorView {
    void showMinisterDetail(UserGetMinisterDetailBean detailBean);
}
