/*
 * Holds one order detail with order id, commodity, shop, payment and reserve fields. It does not
 * extend BaseBean, yet it defines its own calculatePrice that divides its money fields by 100 in
 * place.
 */
package com.talsavan.domian.bean;

public class CommodityWaitPayReturnDetailBean {

    public int errCode;
    public String msg;
    public DataBean data;

    /**
     * A null data is skipped. Only the five doubles amount, denomination, discountPrice,
     * originalPrice and reducePrice are divided; the int fields are not. Repeated calls keep
     * dividing, e.g. 2000 to 20.0 to 0.2.
     */
    public void calculatePrice() {
        if(data!=null){
            data.amount = data.amount/100;
            data.denomination = data.denomination/100;
            data.discountPrice = data.discountPrice/100;
            data.originalPrice = data.originalPrice/100;
            data.reducePrice = data.reducePrice/100;

        }
    }

    public static class DataBean {
        public String orderId;
        public double amount;
        public int commodityId;
        public String commodityName;
        public double denomination;
        public double originalPrice;
        public double discountPrice;
        public int commodityTeamOrderId;
        public int buyType;
        public String isGroupOrder;
        public int groupUserCount;
        public int shopId;
        public String shopName;
        public String shopLogo;
        public int payType;
        public String voucherNumber;
        public String ministerName;
        public int workerId;
        public String reserveTelephone;
        public double reducePrice;
    }
}
