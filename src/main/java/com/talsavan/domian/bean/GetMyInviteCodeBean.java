/*
 * Holds an invite code string with four int counters; there are no methods, so the counts are used
 * as parsed.
 */
package com.talsavan.domian.bean;

/**
 * 获得自己的邀请码
 */

public class GetMyInviteCodeBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String inviteCode;
        public int inviteCount;
        public int inviteVoucherCount;
        public int inviteVipCount;
        public int inviteGoldCount;
    }
}
