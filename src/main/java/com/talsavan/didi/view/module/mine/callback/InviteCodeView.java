package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetMyInviteCodeBean;

public interface InviteCodeView extends ErrorView {
    /**
     * Delivers the invite code bean to the implementing view.
     */
    void showInviteCode(GetMyInviteCodeBean codeBean);
}
