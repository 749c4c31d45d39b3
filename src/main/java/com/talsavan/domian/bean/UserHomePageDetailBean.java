/*
 * Holds a user's personal data response: msg, errCode and data with ids, nickname, avatar URL,
 * city, level, experience, gold, VIP and role flags, invite code, a double ratio and a role list.
 * The outer class declares Serializable, and no price scaling is defined here.
 */
package com.talsavan.domian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：用户获取个人数据
 */
public class UserHomePageDetailBean implements Serializable{


    public String msg;
    public DataBean data;
    public int errCode;

    public static class DataBean {

        public String nextLevelPoints;
        public int shopId;
        public int myGold;
        public String nickName;
        public String headimgurl;
        public String city;
        public int level;
        public String vipTime;
        public String telephone;
        public double ratio;
        public int empiricalValue;
        public String inviteCode;
        public int sex;
        public int isVip;
        public int userId;
        public int isIap;
        public int isMinister;
        public List<RoleListBean> roleList;

        /**
         * Each role entry carries an int roleId, with roleName and roleType as strings.
         */
        public static class RoleListBean {

            public int roleId;
            public String roleName;
            public String roleType;
        }
    }
}
