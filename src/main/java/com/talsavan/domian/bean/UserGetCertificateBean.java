/*
 * Holds a paged worker list with a total count. Each entry gives the worker's ids, number, header
 * image, follower and evaluation counts, star and entirety scores, three category scores and
 * flags. Both hooks are empty, so nothing is rescaled.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：用户获取证件列表
 */
public class UserGetCertificateBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {
        /**
         * 总人数
         */
        public int totalCount;
        public List<WorkerListBean> workerList;

        /**
         * Category data comes twice: servic, figure and face are strings, while totalServiceScore,
         * totalFigureScore and totalFaceScore are ints, so code needing numbers should read the
         * int fields.
         */
        public static class WorkerListBean {
            /**
             * 被关注人数
             */
            public int fansCount;

            /**
             * 商户id
             */
            public int shopId;

            /**
             * 微服id
             */
            public int workerId;

            /**
             * 服务质量
             */
            public String servic;

            /**
             * 头像
             */
            public String wHearder;

            /**
             * 精神面貌
             */
            public String figure;

            /**
             * 序列号
             */
            public String wNumber;

            /**
             * 颜值身材评分
             */
            public int totalFaceScore;

            /**
             * 此微服是否已经星标
             */
            public int isNowWoker;

            /**
             * 服务质量
             */
            public int totalServiceScore;

            /**
             * 总星数
             */
            public double starNumber;


            /**
             * 真实人格图片
             */
            public String face;

            /**
             * 精神面貌
             */
            public int totalFigureScore;
            /**
             * 评价数
             */
            public int evaluateCount;
            /**
             * 是否有手机号。1：有，0：无
             */
            public int IfMobile;

            /**
             * An int flag alongside IfMobile; its values are not defined here.
             */
            public int IfXiaoXinImage;
            /**
             * A double, unlike the int category totals, so it can hold fractional scores such as
             * 4.5.
             */
            public double entiretyScore;
        }
    }
}
