package com.talsavan.data.greendao.entity;

/**
 * 用户的多城市信息
 */
public class UserCityInfo {
}
