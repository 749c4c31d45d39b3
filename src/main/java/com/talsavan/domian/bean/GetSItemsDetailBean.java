/*
 * Holds one item detail with name, time, price, content, shop id, a search flag and item id;
 * calculatePrice rescales only siPrice.
 */
package com.talsavan.domian.bean;

public class GetSItemsDetailBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    /**
     * siPrice is an int, so the division truncates: 1999 becomes 19 and 50 becomes 0. Null data is
     * skipped.
     */
    @Override
    public void calculatePrice() {
        if (data != null) {
            data.siPrice = data.siPrice / 100;
        }
    }

    public static class DataBean {
        public String sName;
        public String sTime;
        public int siPrice;
        public String content;
        public int shopId;
        public int joinOnline; // 默认0允许被搜索到 1不允许被搜索到
        public int sItemsId;
    }
}
