package com.talsavan.data.remote;

/**
 * ShopInfoApi (the shop's ratios) under the name PushCommodityActivity uses.
 */
public class ShopRatioRepository extends ShopInfoApi {
}
