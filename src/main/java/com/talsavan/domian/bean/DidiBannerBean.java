/*
 * Holds a response with a list of banner entries, each carrying a title, cover and urlLink, target
 * commodity and shop ids, and the adType and jumpType codes.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * @desc描述 喊单大厅首页底部banner滚动返回数据
 */
public class DidiBannerBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        /**
         * DidiAdvertBean reuses this type for its list, so any field change here affects both
         * beans.
         */
        public static class ListBean {
            public int adId;
            public String title;
            public String adCover;
            public int adType;// 轮播图属于类型（1：喊单、2：发现、3：美容）
            public String urlLink;
            public int commodityId;
            public int shopId;
            public int jumpType;//跳转类型：0：不跳转 1：小程序内部跳转类型 2：小程序内部web跳转类型 3：小程序外部跳转类型
        }
    }

}
