/*
 * Holds one minister's detail: shop and worker ids, order and access counts, promotion type, two
 * image flags, a float average rating, header image, shop name, work time, name and content text.
 * Both hooks are empty.
 */
package com.talsavan.domian.bean;

/**
 * 描述：用户获取司仪的详细信息
 */
public class UserGetMinisterDetailBean extends BaseBean {


    public DataBean data;


    @Override
    public void calculatePrice() {

    }


    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public int shopId;
        public int workerId;
        public int orderNum;
        public int accessNum;
        public int promotionType;
        public int IfWeiXinImage;
        public float evaluateAvg;
        public int IfXiaoXinImage;
        public String wHearder;
        public String shopName;
        public String workTime;
        public String workerName;
        public String content;
    }
}
