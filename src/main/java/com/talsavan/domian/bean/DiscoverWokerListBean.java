/*
 * Holds a paged list of worker entries with shop, follower and browse counts, three score totals,
 * three tag name and count pairs, a follow state and an image size. It has no BaseBean parent and
 * no methods, so every number is used as parsed.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class DiscoverWokerListBean {

    public int errCode;
    public String msg;

    public DataBean data;


    public static class DataBean {
        public int totalCount;

        public List<WokerListBean> wokerList;

        /**
         * Score totals and tag counts are doubles here, while ArtficerListBean holds its score
         * totals as ints, so entries of the two types cannot be assigned to each other.
         */
        public static class WokerListBean {
            public int wokerId;
            public int shopId;
            public String shopName;
            public String hearder;
            public String wNumber;
            public int fansCount;
            public int browseCount;
            public int imgIsWater;
            public double starNumber;
            public double totalFaceScore;
            public double totalFigureScore;
            public double totalServiceScore;
            public int evaluateCount;
            public String faceTabName;
            public double faceTabCount;
            public String serviceTabName;
            public double serviceTabbCount;
            public String figureTabName;
            public double figureTabCount;
            public int isFollow;
            public int width;
            public int height;
        }
    }
}
