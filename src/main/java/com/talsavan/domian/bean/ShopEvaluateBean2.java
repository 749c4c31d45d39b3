/*
 * Holds shop reviews: counts of good, medium and weak reviews with a total, plus a list of
 * entries. Each entry has reviewer info, scores, agree and disagree counts, a VIP flag and
 * minister details. Both BaseBean hooks are empty, so nothing is rescaled.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ShopEvaluateBean2 extends BaseBean{

    public DataBean data;

    public static class DataBean {
        /**
         * totalCount : 总评价数
         */

        public int mediumNum;
        public int goodNum;
        public int weakNum;
        /**
         * totalCount is its own field and is not computed here from the three counts.
         */
        public int totalCount;

        public List<EvaluateListBean> evaluateList;


        public static class EvaluateListBean {
            /**
             * server : 服务分数
             * face : 服务分数
             * miniseterId : 如果是从商户获取评价列表，有带单ID；如果从带单获取评价列表没有带单ID
             * figure : 服务分数
             * evaluateAgreeType : 评价点赞类型    0-未赞， 1-赞同， 2-反对
             * isVipExpireTime : 是否是vip用户  0-非vip    1-vip
             * agreeNum : 赞同数
             * disagreeNum : 反对数
             * miniseterEvalua : 带单评价平均值，通过商户id获取评价列表会返回值，通过带单id获取评价列表不返回值
             * workerNumber : 如果是从商户获取评价列表，有带单号；如果从带单获取评价列表没有带单号
             */

            public String server;
            public String face;
            public String nickName;
            /**
             * createTime is a long and is kept as received.
             */
            public long createTime;
            public int miniseterId;
            public String figure;
            public int evaluateId;
            public String content;
            public String headImgUrl;
            public String telephone;
            public int evaluateAgreeType;
            public int points;
            public int isVipExpireTime;
            /**
             * starNumber is a double, while server, face and figure are strings and the other
             * scores are ints.
             */
            public double starNumber;
            public int agreeNum;
            public int disagreeNum;
            public int miniseterEvalua;
            public int level;
            public int receptionService;
            public int placeEnvironment;
            public int foodScore;
            public String workerNumber;
        }
    }

    public ShopEvaluateBean2() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }
}
