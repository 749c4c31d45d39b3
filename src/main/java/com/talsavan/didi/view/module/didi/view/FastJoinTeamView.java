/*
 * BaseView contract with one callback for the fast and start join-team result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.FastAndStartJoinTeamBean;

public interface FastJoinTeamView extends BaseView {

    void showFastJoinTeam(FastAndStartJoinTeamBean bean);
}
