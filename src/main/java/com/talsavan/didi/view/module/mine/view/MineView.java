package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.BaseVipListBean;

/**
 * 我的界面视图
 */
public interface MineView extends BaseView {
    /**
     * Mine screen contract; the VIP list arrives as one BaseVipListBean.
     */
    void showVipList(BaseVipListBean vipListBean);
}
