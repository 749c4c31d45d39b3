/*
 * Describes a set of shop images. The watermark and blur flags apply to the whole list, and each
 * list entry holds one material's id, type, format, audit state, shop id, width and height.
 */
package com.talsavan.didi.model;

import java.util.List;

public class ShopImageBean {

    /**
     * 是否显示水印
     */
    public boolean isShowWater;

    /**
     * 是否需要模糊化
     */
    public boolean isNeedBlur;

    public List<ImageListBean> imageList;

    public static class ImageListBean {
        /**
         * 素材ID
         */
        public String materialId;

        /**
         * 素材类型
         */
        public int materialType;

        /**
         * 素材格式
         */
        public int materialFormat;

        /**
         * 审核状态
         */
        public int auditState;

        /**
         * 商铺ID
         */
        public int shopId;

        /**
         * 素材的宽度
         */
        public int width;

        /**
         * 素材的高度
         */
        public int height;
    }
}
