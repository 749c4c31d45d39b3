package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.domian.bean.UserHomePageDetailBean;

/**
 * 我的界面视图
 */
public interface MineView2 {
    /**
     * Receives the user's home page detail; failures come through showError4 instead.
     */
    void showUserInfo(UserHomePageDetailBean userHomePageDetailBean);

    void showError4(String error);
}
