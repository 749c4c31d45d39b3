/*
 * Holds a response whose data gives a mobile number and two image strings for a minister; both
 * hooks are empty.
 */
package com.talsavan.domian.bean;

/**
 * 描述：用户获取用户司仪相关信息
 */
public class UerGetMinisterTelBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public String mobile;
        public String weixinImage;
        public String xiaoxinImage;
    }
}
