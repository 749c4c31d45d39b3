/*
 * Holds one login-state int, 0 until assigned, with no constructor argument.
 */
package com.talsavan.didi.model;

/**
 * 功能列表
 */
public class MineFunctionBean {

    public int LoginState;//登录状态

}
