/*
 * Holds one commodity order's details, including shop, payer, verification code, QR code URL,
 * contact flags and minister. Besides the two BaseBean hooks, it has a getter and a setter for
 * data. calculatePrice rescales only originalPrice and discountPrice.
 */
package com.talsavan.domian.bean;

public class OrderCommodityDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public double discountPrice;
        public int level;
        public String endTime;
        public String telephoneSignList;
        public String verificationCode;
        public String rqCodeUrl;
        public String commodityName;
        public String orderId;
        public String shopName;
        public int shopId;
        public int payUserId;
        public String payTime;
        /**
         * amount is an int and is not divided in calculatePrice, so it stays in the received units
         * while the two double prices are scaled.
         */
        public int amount;
        public int commodityId;
        public double originalPrice;
        public int buyCount;
        public String headimgurl;
        public int ifWeiXin;
        public String reserveTelephone;
        public int historyConsumeCount;
        public int isGroupOrder;
        public int ifMobile;
        public int ifXiaoXin;

        public String ministerName;
        public int ministerId;
    }

    public OrderCommodityDetailBean() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Returns early on null data, since there is nothing to scale.
        if(this.data == null)
            return;

        // Divides in place, so 2000 becomes 20.0; a second call would give 0.2.
        this.data.originalPrice /= 100;
        this.data.discountPrice /= 100;

    }

}
