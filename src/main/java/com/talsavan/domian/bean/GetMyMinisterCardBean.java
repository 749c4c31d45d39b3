/*
 * Holds one card with ids, name, phone, image strings, text, time and three int state codes; both
 * BaseBean hooks are empty. Its fields are EditMyMinisterCardBean's plus the three states, but
 * neither type extends the other, so converting between them means copying field by field.
 */
package com.talsavan.domian.bean;

public class GetMyMinisterCardBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }

    public static class DataBean {
        /**
         * weiXinImageState : 1,审核中  2,审核通过 3,拒绝通过 (微信二维码)
         * xiaoXinImageState : 1,审核中  2,审核通过 3,拒绝通过 (小信二维码)
         * examineState : 1,审核中  2,审核通过 3,拒绝通过 (所有信息)
         */

        public int shopId;
        public int wokerId;
        public String wokerName;
        public String telephone;
        public String headImage;
        public String weiXinImage;
        public String xiaoXinImage;
        public String content;
        public String wokerTime;
        public int weiXinImageState;
        public int xiaoXinImageState;
        public int examineState;
    }
}
