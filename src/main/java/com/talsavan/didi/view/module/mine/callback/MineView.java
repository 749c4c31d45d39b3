/*
 * ErrorView extension that receives the VIP list bean to display on this screen.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.BaseVipListBean;

/**
 * 我的界面视图
 */

public interface MineView extends ErrorView {
    void showVipList(BaseVipListBean vipListBean);
}
