/*
 * Carries four shop image strings (cover, logo, lobby and exterior) with an error code and
 * message.
 */
package com.talsavan.domian.bean;

/**
 * 商店图片
 */

public class ShopAllImageBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public String shopCover;
        public String shopLogo;
        public String lobbyImage;
        public String exteriorImage;
    }
}
