/*
 * Holds a parsed merchant withdrawal-record response: a total count and a list of records carrying
 * order and trade numbers, account name and account, times, amount, status and remarks.
 * calculatePrice divides each record's amount by 100 in place.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：商家获取提现流水
 */
public class ShopGetWithdrawRecordListBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {
        // Runs only when data is present and totalCount is positive; an amount of 2500.0 becomes
        // 25.0.
        if (data != null && data.totalCount > 0){
            for (DataBean.WithdrawListBean withdrawListBean : data.withdrawList){
                withdrawListBean.amount = withdrawListBean.amount / 100;
            }
        }
    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public int totalCount;
        public List<WithdrawListBean> withdrawList;

        public static class WithdrawListBean {

            public String orderNo;
            public String alipayAccount;
            public String alipayName;
            public long createTime;
            public String payTime;
            public double amount;
            public int withdrawStatus;
            public int shopId;
            public String explain;
            public String tradeNo;
            public String remark;
        }
    }
}
