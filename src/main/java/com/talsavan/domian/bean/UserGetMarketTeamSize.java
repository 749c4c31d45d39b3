/*
 * Holds a worker's evaluation count and team-up count, with shop and worker ids, as four flat ints
 * with no msg or data wrapper.
 */
package com.talsavan.domian.bean;

/**
 * 描述：用户获取某微服的评价次数和组队次数
 */
public class UserGetMarketTeamSize {

    /**
     * shopId : 26
     * workerId : 90
     * marketGroupSize : 3
     * evaluateSize : 1
     */

    public int shopId;
    public int workerId;
    public int marketGroupSize;
    public int evaluateSize;
}
