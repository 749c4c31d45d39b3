/*
 * Display callback for the user's gold result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.UserGetMyGoldBean;

public interface UserGoldView extends ErrorView {
    void showMyGold(UserGetMyGoldBean userGetMyGoldBean);
}
