/*
 * Holds a paged list of workers who became ministers, with a total count. Each entry has a mobile
 * number, shop and worker ids, work time, header image and name. Both hooks are empty.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：获取变成司仪的微服
 */
public class UserGetWorkerToMinisterBean extends BaseBean {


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

            public String mobile;
            public int shopId;
            public int workerId;
            public String workTime;
            public String wHearder;
            public String workerName;
        }
    }
}
