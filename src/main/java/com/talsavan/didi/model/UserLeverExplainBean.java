package com.talsavan.didi.model;

/**
 * 经验值页面 等级说明内容
 */
public class UserLeverExplainBean {
}
