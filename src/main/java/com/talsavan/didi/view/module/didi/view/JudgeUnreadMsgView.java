/*
 * BaseView contract whose single callback receives the unread-message check result bean.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.JudgeIsHasUnReadMsgBean;

/**
 *  description:判断是否有未读的信息接口
 */


public interface JudgeUnreadMsgView extends BaseView {

    void showUnReadMsg(JudgeIsHasUnReadMsgBean bean);
}
