/*
 * Holds a count and a list of workers. Each worker has shop id, examine state, name, mobile,
 * header, work time, a selection flag and a list of role name and type pairs. Error code and
 * message sit beside the data.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ShopGetOtherWorkerListBean {

    public int errCode;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public int totalCount;

        public List<WorkerListBean> workerList;

        public static class WorkerListBean {
            public int shopId;
            public int examineState;
            public int workerId;
            public String workerName;
            public String mobile;
            public String wHearder;
            public String workTime;
            public boolean isSelect;

            public List<RoleListBean> roleList;

            public static class RoleListBean {
                public String roleName;
                /**
                 * roleType is a string, not an int.
                 */
                public String roleType;
            }
        }
    }
}
