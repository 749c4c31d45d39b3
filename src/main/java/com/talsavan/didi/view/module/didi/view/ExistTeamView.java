/*
 * BaseView contract with one callback for the join-existing-team result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.JoinExistTeamBean;

public interface ExistTeamView extends BaseView {

    void showExistTeam(JoinExistTeamBean bean);
}
