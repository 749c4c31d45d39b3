/*
 * Holds a shop's full detail: identity, images, address and coordinates, follow state, fans, work
 * time, a nested score set, a hardware list and group image fields. calculatePrice only rescales
 * avgPrice, dividing it by 100 when data is present. Every other field stays as received.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ShopDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * distance : 距离，距离小于1000m的返回xm,大于1000m的返回xkm
         * isFollow : 是否关注,0否，其他是
         * avgPrice : 均价，需要除以100
         * oilNo : 是否有油漆区 1无 其他有
         * ifMobile : 是否是手机端 1不是 0是
         * ifXiaoxinGroupImage : 1存在 0不存在
         * xiaoxinGroupImage : 消息群二维码地址
         */

        public String shopLogo;
        public String exteriorImage;
        public String shopName;
        public int shopId;
        public int ministerNum;
        public String workTime;
        public String distance;
        public String dress;
        public String shopCover;
        public int isFollow;
        public String shoparea;
        /**
         * score groups current and month-ago ratings in a nested object, separate from the flat
         * shop fields.
         */
        public ScoreBean score;
        public double latitude;
        public String area;
        public int imageCount;
        public int isDel;
        public String receptionImage;
        public double longitude;
        public int shopStatus;
        public String lobbyImage;
        public int fansCount;
        public double avgPrice;
        public int oilNo;
        public String city;
        public String shopTelephone;
        /**
         * hardList uses HardListBean, a separate type from the hardware entries in the search list
         * bean, although it shares their five fields and adds highLight.
         */
        public List<HardListBean> hardList;
        public int ifMobile;
        public int ifXiaoxinGroupImage;
        public String xiaoxinGroupImage;

        public static class ScoreBean {

            public double monthAgoWorkerScore;
            public double monthAgoFoodScoreScore;
            public double monthAgoEnvironScore;
            public double monthAgoReceptionScore;
            public double receptionScore;
            public double workerScore;
            public double starNumber;
            public double starScore;
            public double environScore;
            public double foodScore;
        }

        public static class HardListBean {
            /**
             * highLight : 是否设为亮点，0为不设置亮点，1为设置亮点
             */

            public int hardwareId;
            public String typeName;
            public String hardwareName;
            public int highLight;
            public String hardwareImage;
            public int hardwareType;
        }
    }

    public ShopDetailBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Null data skips the step.
        if(this.data == null)
            return;

        // Divides in place, so 6800 becomes 68.0; calling again gives 0.68.
        this.data.avgPrice /= 100;
    }
}
