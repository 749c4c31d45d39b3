/*
 * Carries one login-state int; the constructor stores any value unchecked.
 */
package com.talsavan.didi.model;

/**
 * 登录状态类型Bean
 */

public class MineLoginStatusBean {

    public int LoginState;//登录状态

    public MineLoginStatusBean(int loginState) {
        LoginState = loginState;
    }
}
