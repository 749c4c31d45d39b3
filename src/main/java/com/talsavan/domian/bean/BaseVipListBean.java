/*
 * Holds a list of VIP options, each with a base number, id, two double prices and a check flag;
 * calculatePrice scales both prices down by 100 in place.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class BaseVipListBean extends BaseBean {
    public DataBean data;

    @Override
    public void parseUrl() {


    }

    /**
     * Divides in place, so each call divides again and it should run once per parsed response;
     * e.g. a price of 1999 becomes 19.99. Expects vipList to be present whenever data is.
     */
    @Override
    public void calculatePrice() {
        if (data != null) {
            for (DataBean.VipListBean vipListBean : data.vipList) {
                vipListBean.price = vipListBean.price / 100;
                vipListBean.originalPrice = vipListBean.originalPrice / 100;
            }
        }
    }

    public static class DataBean {
        public List<VipListBean> vipList;

        public static class VipListBean {
            public int baseNumber;
            public int vipId;
            public double price;
            public double originalPrice;
            public boolean isCheck;
        }
    }
}
