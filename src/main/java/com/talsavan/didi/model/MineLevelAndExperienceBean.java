/*
 * Carries one login-state int given to the constructor, stored unchecked.
 */
package com.talsavan.didi.model;

/**
 * 等级 和 经验值
 */
public class MineLevelAndExperienceBean {

    public int LoginState;//登录状态

    public MineLevelAndExperienceBean(int loginState) {
        LoginState = loginState;
    }
}
