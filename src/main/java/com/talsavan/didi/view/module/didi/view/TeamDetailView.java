/*
 * BaseView contract whose single callback receives the team detail returned after an order creates
 * a team.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.OrderSuccessCreateTeamGetTeamDetailBean;

/**
 *  description:拼团详情的接口
 */


public interface TeamDetailView extends BaseView {

    void showTeamDetail(OrderSuccessCreateTeamGetTeamDetailBean bean);
}
