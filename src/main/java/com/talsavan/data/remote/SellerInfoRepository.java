package com.talsavan.data.remote;

/**
 * CommodityDetailsPost under the name PushCommodityActivity uses.
 */
public class SellerInfoRepository extends CommodityDetailsPost {
}
