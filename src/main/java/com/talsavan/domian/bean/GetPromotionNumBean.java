/*
 * Holds a count and a float promotion value; calculatePrice divides promotion by 100 when data is
 * present, e.g. 1550 becomes 15.5.
 */
package com.talsavan.domian.bean;

public class GetPromotionNumBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {
        if (data != null) {
            data.promotion = data.promotion / 100;
        }
    }

    public static class DataBean {
        public int num;
        public float promotion;
    }
}
