/*
 * Holds a response with counts and one joined string of avatar addresses used to build a
 * head-image wall; splitting that string on commas yields the individual addresses. Both hooks are
 * empty.
 */
package com.talsavan.domian.bean;

/**
 * 描述：用户获取手艺人最新的4个头像，用以展示头像墙
 */
public class UserGetArtificerHeadImagsBean extends BaseBean {


    /**
     * data : {"shopEvaluateCount":253,"totalCount":0,"artificerHeadImags":""}
     */

    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public int shopEvaluateCount;//评论条数
        public int totalCount;//拍照的人数
        public String artificerHeadImags;// 头像墙的头像地址。以逗号隔开
    }
}
