/*
 * Holds a voucher flow response with msg, errCode and data holding a voucher list. Each voucher
 * has a user id, an amount, a number, and start and end date strings. The class does not extend
 * BaseBean, so scaling lives on DataBean.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：用户获取代金流水
 */
public class VoucherOrderListBean {


    /**
     * msg : successful
     * data : {"voucherList":[{"userId":2,"amount":500,"voucherNumber":"W20170720198","startTime":"2017-7-20","endTime":"2018-01-20"}]}
     * errCode : 0
     */

    public String msg;
    public DataBean data;
    public int errCode;

    public static class DataBean {
        /**
         * voucherList : [{"userId":2,"amount":500,"voucherNumber":"W20170720198","startTime":"2017-7-20","endTime":"2018-01-20"}]
         */

        public List<VoucherListBean> voucherList;

        /**
         * Callers invoke this on data themselves. It guards on a null or empty list rather than a
         * count field, and divides each amount by 100, so 500 becomes 5.0.
         */
        public void calculatePrice(){
            if (voucherList != null && voucherList.size() > 0){
                for (VoucherListBean voucherListBean : voucherList){
                    voucherListBean.amount = voucherListBean.amount/100;
                }
            }
        }

        public static class VoucherListBean {
            /**
             * userId : 2
             * amount : 500
             * voucherNumber : W20170720198
             * startTime : 2017-7-20
             * endTime : 2018-01-20
             */

            public int userId;
            public double amount;
            public String voucherNumber;
            public String startTime;
            public String endTime;
        }
    }
}
