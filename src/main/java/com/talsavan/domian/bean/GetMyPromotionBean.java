/*
 * Holds a list of promotion records with phone, time string, amount and remark; calculatePrice
 * divides each record's int amount by 100.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class GetMyPromotionBean extends BaseBean {
    public DataBean data;

    @Override
    public void parseUrl() {

    }

    /**
     * amount is an int, so the division truncates, e.g. 250 becomes 2 and 99 becomes 0. A null
     * data or a null or empty list is skipped.
     */
    @Override
    public void calculatePrice() {
        if (data != null) {
            if (data.list != null && data.list.size() >0){
                for (DataBean.ListBean listBean : data.list) {
                    listBean.amount = listBean.amount/100;
                }
            }
        }
    }

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String telephone;
            public String createTime;
            public int amount;
            public String remark;
        }
    }
}
