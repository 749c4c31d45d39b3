/*
 * Display callback for the user's reward data, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.UserGetRewardDataBean;

public interface UserRewardView extends ErrorView {
    void showRewardData(UserGetRewardDataBean userGetRewardDataBean);
}
