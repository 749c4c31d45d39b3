package com.talsavan.data.remote;

/**
 * CommodityDetailSubmit under the name PushCommodityActivity uses.
 */
public class CommodityEditRepository extends CommodityDetailSubmit {
}
