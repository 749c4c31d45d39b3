/*
 * Callback that receives the loaded user home page detail bean, or a success text.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.domian.bean.UserHomePageDetailBean;

/**
 * 我的界面视图
 */

public interface MineView2 {
    void onUserInfoLoaded(UserHomePageDetailBean userHomePageDetailBean);

    void onSuccess(String text);
}
