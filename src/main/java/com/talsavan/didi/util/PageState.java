/*
 * Holds process-wide flags that control automatic page redirects: a pending-login flag, and
 * whether a password reset or user info entry is required or done. shouldRedirect combines these
 * flags with the activity stack. All four flags start false; of them, only pendingLogin has no
 * setter here.
 */
package com.talsavan.didi.util;

import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.module.mine.activity.ResetPasswordActivity;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;

public class PageState {
    private static PageState instance;
    //login 标记
    private boolean pendingLogin = false;
    //密码过期标记
    private boolean resetPasswordRequired = false;
    //修改密码成功标记
    private boolean resetPasswordDone = false;
    //未填写用户信息标记
    private boolean userInfoRequired = false;


    /**
     * 获取实例
     *
     * @return PageState
     */
    public static PageState getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (PageState.class) {
                if (instance == null) {
                    instance = new PageState();
                }
            }
        }
        return instance;
    }

    public boolean getPendingLogin() {
        return pendingLogin;
    }


    public void setResetPasswordRequired(boolean required) {
        resetPasswordRequired = required;
    }

    public boolean getResetPasswordRequired() {
        return resetPasswordRequired;
    }

    public void setUserInfoRequired(boolean required) {
        userInfoRequired = required;
    }

    public boolean getUserInfoRequired() {
        return userInfoRequired;
    }

    public void setResetPasswordDone(boolean done) {
        resetPasswordDone = done;
    }

    public boolean getResetPasswordDone() {
        return resetPasswordDone;
    }

    /**
     * 使用是否需要主动跳转页面
     *
     * @return
     */
    public boolean shouldRedirect() {
        // Both branches test the reset-done flag. Example: UserInfoActivity is on the stack and
        // resetPasswordDone is false, so the second branch returns false. Once done is true, both
        // checks fall through to the pending-login flag.
        if ((ActivityStack.containsActivity(ResetPasswordActivity.class) && !getResetPasswordDone())) {
            return false;
        } else if (ActivityStack.containsActivity(UserInfoActivity.class) && !getResetPasswordDone()) {
            return false;
        }
        // Redirect only when no login is pending.
        return !getPendingLogin();
    }


}
