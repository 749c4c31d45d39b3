/*
 * Describes an artificer's details: personal number and id, average star score, follower count,
 * three lists of named item scores and a list of photos. All fields are private, no methods are
 * declared, and the class does not extend BaseBean.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：用户获取手艺人详细信息
 */
public class UserGetArtificerDetailBean {

    /**
     * 个人编号
     */
    private String wNumber;
    /**
     * 个人id
     */
    private int workerId;
    /**
     * 平均分数
     */
    private double starNumber;
    /**
     * 被关注人数
     */
    private int fansCount;
    /**
     * 精神面貌
     */
    private List<FigureBean> figure;
    /**
     * 服务质量
     */
    private List<ServiceBean> service;
    /**
     * 颜值身材
     */
    private List<FaceBean> face;
    /**
     * 人物照片
     */
    private List<ImageListBean> imageList;

    /**
     * FigureBean, ServiceBean and FaceBean share the same shape, a name and an int score, but they
     * are separate types, so entries of one cannot be added to another's list.
     */
    public static class FigureBean {
        /**
         * 项目名
         */
        private String name;
        /**
         * 项目评分
         */
        private int count;
    }

    public static class ServiceBean {
        /**
         * 项目名
         */
        private String name;
        /**
         * 项目评分
         */
        private int count;
    }

    public static class FaceBean {
        /**
         * 项目名
         */
        private String name;
        /**
         * 项目评分
         */
        private int count;
    }

    public static class ImageListBean {
        /**
         * 个人id
         */
        private int workerId;
        /**
         * 图片路径
         */
        private String materialId;
        /**
         * 图片格式
         */
        private int materialFormat;
    }
}
