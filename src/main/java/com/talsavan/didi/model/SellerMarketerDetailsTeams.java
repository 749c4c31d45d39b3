package com.talsavan.didi.model;

/**
 * 卖家 营销人详情 团队信息
 */
public class SellerMarketerDetailsTeams {
}
