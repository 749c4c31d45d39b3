/*
 * Holds one card's fields: ids, name, phone, three image strings, text content and a time string.
 * Both BaseBean hooks are empty, so no value is rewritten.
 */
package com.talsavan.domian.bean;

public class EditMyMinisterCardBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }

    public static class DataBean {
        public int shopId;
        public int wokerId;
        public String wokerName;
        public String telephone;
        public String headImage;
        public String weiXinImage;
        public String xiaoXinImage;
        public String content;
        public String wokerTime;
    }
}
