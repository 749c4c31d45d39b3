/*
 * Keeps level, experience and active days as strings rather than numbers, so callers must parse
 * them before any arithmetic.
 */
package com.talsavan.didi.model;

/**
 * 等级和经验
 */
public class UserLevelValuesBean {
    /**
     * 等级
     */
    public String level;

    /**
     * 经验值
     */
    public String experience;

    /**
     * 活动天数
     */
    public String days;

    public UserLevelValuesBean(String level, String experience, String days) {
        this.level = level;
        this.experience = experience;
        this.days = days;
    }
}
