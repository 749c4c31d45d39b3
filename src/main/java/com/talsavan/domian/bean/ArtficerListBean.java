/*
 * Holds a paged list of worker entries with a total count, each entry carrying ids, follower and
 * evaluation counts, a star rating, three int score totals, several int flags and a few strings.
 * Both BaseBean hooks are empty, so nothing in the entries is rescaled or rewritten.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ArtficerListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public List<WorkerListBean> workerList;

        public static class WorkerListBean {
            public int workerId;
            public int shopId;
            public int fansCount;
            public double starNumber;
            public int totalFaceScore;
            public int totalFigureScore;
            public int totalServiceScore;
            public int evaluateCount;
            public int ifDeblocking;
            public int isNowWoker;
            public String wNumber;
            public String wHearder;
            public int IfMobile;
            public int IfWeiXinImage;
            public int IfXiaoXinImage;
            public String face;
            public String servic;
            public String figure;

        }
    }

    /**
     * Empty, so every string field keeps the form it was parsed with.
     */
    @Override
    public void parseUrl() {

    }


    /**
     * Empty, so starNumber and the score totals stay exactly as parsed.
     */
    @Override
    public void calculatePrice() {

    }
}
