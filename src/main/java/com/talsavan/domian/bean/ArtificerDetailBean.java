/*
 * Holds one worker's detail response: shop name, rating, follower and evaluation counts, a follow
 * flag, three lists of named tag counts and a list of image records with size, state and url.
 * Neither BaseBean hook does anything here, so every value stays exactly as parsed.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ArtificerDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int workerId;
        public String shopName;
        public String wNumber;
        public double starNumber;
        public int isNowImages;
        public int imgIsWater;
        public int fansCount;
        public int evaluateCount;
        public int isFollow;
        public List<FaceBean> face;
        public List<ServiceBean> service;
        public List<FigureBean> figure;
        public List<ImageListBean> imageList;

        /**
         * FaceBean, ServiceBean and FigureBean have the same shape, a name with its count, but are
         * distinct types, so a list of one cannot be assigned to a field typed with another.
         */
        public static class FaceBean {
            public int count;
            public String name;
        }

        public static class ServiceBean {
            public int count;
            public String name;
        }

        public static class FigureBean {
            public int count;
            public String name;
        }

        /**
         * Each image record pairs its url and material id with width, height and int state codes.
         */
        public static class ImageListBean {
            public int height;
            public int workerId;
            public String materialId;
            public int auditState;
            public int width;
            public int isNowImages;
            public int materialFormat;
            public String url;
        }
    }

    @Override
    public void parseUrl() {

    }


    @Override
    public void calculatePrice() {

    }
}
