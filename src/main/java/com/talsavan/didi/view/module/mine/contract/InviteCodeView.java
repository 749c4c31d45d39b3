/*
 * ErrorView extension that receives the bean holding the user's invite code for display.
 */
package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetMyInviteCodeBean;

public interface InviteCodeView extends ErrorView {
    void showInviteCode(GetMyInviteCodeBean codeBean);
}
