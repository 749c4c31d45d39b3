/*
 * Holds a paged list of ministers with a total count. Each entry has shop and worker ids,
 * promotion type, evaluation and order counts, two image flags, a header image, a float average
 * rating, work time and name. Both hooks are empty.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：获取司仪
 */
public class UserGetMinisterBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public int totalCount;
        public List<WorkerListBean> workerList;

        public static class WorkerListBean {

            public int IfWeiXinImage;
            public int shopId;
            public int workerId;
            public int promotionType;
            public int evaluateCount;
            public int IfXiaoXinImage;
            public int orderCount;
            public String wHearder;
            public float evaluateAvg;
            public String workTime;
            public String workerName;
        }
    }
}
