/*
 * Carries a worker's finance flag, worker type, shop id and worker id, plus an error code and
 * message.
 */
package com.talsavan.domian.bean;

public class GetWorkerRoleBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        // 是否财务账号 0否  1是
        public int isFinanceUser;
        // 商家类型
        public int workerType;
        public int shopId;
        public int workerId;
    }
}
