/*
 * Holds a count and a list of a shop's workers with scores, fans, evaluation count and star
 * number. Each entry has an isSelect flag alongside the received fields. Both BaseBean hooks are
 * empty.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ShopGetArtificerListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public List<WorkerListBean> workerList;

        public static class WorkerListBean {

            public int workerId;
            public String wHearder;
            public String wNumber;
            public int shopId;
            public String servic;
            public double entiretyScore;
            public String face;
            public String figure;
            public int fansCount;
            public int evaluateCount;
            public double starNumber;
            /**
             * isSelect is false for a new entry by Java default.
             */
            public boolean isSelect;
        }
    }

    public ShopGetArtificerListBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }
}
