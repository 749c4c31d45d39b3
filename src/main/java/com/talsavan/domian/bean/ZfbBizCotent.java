package com.talsavan.domian.bean;

/**
 * 描述：BizCotent关键字段
 */
public class ZfbBizCotent {
    /**
     * 订单描述 不能以空格开头
     */
    public String subject;
    /**
     * 交易标识
     */
    public String out_trade_no;
    /**
     * 总金额
     */
    public String total_amount;
    /**
     * 必填 固定为QUICK_MSECURITY_PAY
     */
    public String product_code;
}
