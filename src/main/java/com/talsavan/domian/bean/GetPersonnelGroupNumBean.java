/*
 * Holds three int head counts; both BaseBean hooks are empty, so they stay as parsed.
 */
package com.talsavan.domian.bean;

public class GetPersonnelGroupNumBean extends BaseBean {
    public DataBean data;
    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }

    public static class DataBean {
        public int managerNum;
        public int marketingNum;
        public int artificerNum;
    }
}
