/*
 * Holds a parsed response describing one worker as seen by a merchant: name, number, contact, work
 * time, review state, two image fields each paired with a state int, a watermark flag, an audited
 * header record and a list of image records. Both hooks are empty, so no values are rescaled.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：微服 - 商户查看微服的详细信息
 */
public class ShopGetWorkerDetailBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        /**
         * Audit record for the header image; its workerId, materialId, materialFormat and
         * auditState fields also appear in each ImageListBean.
         */
        public AuditHearderBean auditHearder;
        public String workerName;
        public String hearder;
        public int shopId;
        public int workerId;
        public String number;
        public String content;
        public String workTime;
        public String telephone;
        public int examineState;
        public String xiaoXinImage;
        public int xiaoXinImageState;
        public String weiXinImage;
        public int weiXinImageState;
        public int imgIsWater;
        public List<ImageListBean> imageList;

        public static class AuditHearderBean {
            /**
             * workerId : 256
             * materialId : /sdfsfdsfds/sds/dss.img
             * materialFormat : 1
             * auditState : 2
             */

            public int workerId;
            public String materialId;
            public int materialFormat;
            public int auditState;
        }

        /**
         * Extends the audit-record shape with isNowImages, width and height ints, and a url kept
         * apart from materialId.
         */
        public static class ImageListBean {
            /**
             * workerId : 256
             * materialId : /fsfdsfdsf/sdsd/csdsd.img
             * isNowImages : 1
             * materialFormat : 1
             * width : 20
             * height : 20
             * url : /asdsadsad/ds/sfdsdsd.img
             * auditState : 1
             */

            public int workerId;
            public String materialId;
            public int isNowImages;
            public int materialFormat;
            public int width;
            public int height;
            public String url;
            public int auditState;
        }
    }
}
