/*
 * Carries two effectiveness integers, one for the shop commodity and one for the team order, plus
 * an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 判断商品订单是否有效
 */
public class JudgeCommodityOrderEffectiveBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int shopCommodityIsEffective;
        public int teamOrderIsEffective;
    }
}
