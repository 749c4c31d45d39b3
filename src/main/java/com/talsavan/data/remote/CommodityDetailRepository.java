package com.talsavan.data.remote;

/**
 * CommodityDetailFetch under the name PushCommodityActivity uses.
 */
public class CommodityDetailRepository extends CommodityDetailFetch {
}
