package com.talsavan.didi.model;

/**
 * 订单详情 下单前的订单详情
 */
public class OrderDetailsModel {
}
