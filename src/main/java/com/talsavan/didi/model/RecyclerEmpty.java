/*
 * Carries one state message string given to the constructor, unchecked.
 */
package com.talsavan.didi.model;

/**
 * 刷新商品页面
 */
public class RecyclerEmpty {

    public RecyclerEmpty(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public String stateMsg;

}
