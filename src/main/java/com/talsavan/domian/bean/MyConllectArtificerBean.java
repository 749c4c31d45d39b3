/*
 * Holds a count and a list of followed workers, each with shop id and name, fans count, work time,
 * wNumber, hearder and worker id, plus an error code and message. It has no price step.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 会员带单工匠
 */
public class MyConllectArtificerBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int totalCount;
        public List<WorkerFollowListBean> workerFollowList;

        public static class WorkerFollowListBean {

            public int shopId;
            public String shopName;
            public int fansCount;
            public String workTime;
            public String wNumber;
            public String hearder;

            public int workerId;


        }
    }
}
