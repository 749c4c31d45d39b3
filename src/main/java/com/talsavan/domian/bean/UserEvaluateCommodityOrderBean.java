package com.talsavan.domian.bean;

/**
 * 描述：用户申请评价商品订单
 */
public class UserEvaluateCommodityOrderBean {


    /**
     * msg : successful
     * data : null
     * errCode : 0
     */

    public String msg;
    /**
     * Declared as Object because the sample response returns null for data.
     */
    public Object data;
    public int errCode;
}
