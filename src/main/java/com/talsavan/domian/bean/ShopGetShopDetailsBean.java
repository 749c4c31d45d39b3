/*
 * Holds a parsed merchant-detail response with the shop's id, name, address fields, telephone,
 * average price, working time and area, plus lists of category entries and hardware entries.
 * calculatePrice divides only avgPrice by 100, and parseUrl does nothing.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：获取商户详情
 */
public class ShopGetShopDetailsBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {
        // Skips scaling when data is null; otherwise an avgPrice of 5000 becomes 50.0, and each
        // further call divides again.
        if (data != null)
            data.avgPrice = data.avgPrice / 100;
    }

    public static class DataBean {

        public int shopId;
        public String shopName;
        public String dress;
        public String shopTelephone;
        public String area;
        public String city;
        public double avgPrice;
        public String workTime;
        public String shopArea;
        /**
         * Each category entry repeats the shop id alongside its own id, type code and type name.
         */
        public List<TypeListBean> typeList;
        public List<HardListBean> hardList;

        public static class TypeListBean {
            /**
             * id : 255
             * shopId : 38
             * type : 111
             * typeName : 美容养生
             */

            public int id;
            public int shopId;
            public int type;
            public String typeName;
        }

        public static class HardListBean {
            /**
             * hardwareId : 1
             * hardwareName : 停车场
             * hardwareImage : /ddsdsds/dsdsd/ddd.isd
             */

            public int hardwareId;
            public String hardwareName;
            public String hardwareImage;
        }
    }


    @Override
    public void parseUrl() {

    }
}
