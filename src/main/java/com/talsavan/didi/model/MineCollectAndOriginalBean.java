package com.talsavan.didi.model;

/**
 * 我的 收藏夹-原创作品
 */
public class MineCollectAndOriginalBean {
}
