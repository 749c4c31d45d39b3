/*
 * Holds the reply to an image upload: a string error code and message, plus one result per file
 * with material id, URL, name, size and a success flag.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 上传图片后台返回bean
 */
public class MultiUploadBean {

    public String errCode;
    public String errMsg;
    public List<UploadResultListBean> uploadResultList;

    public static class UploadResultListBean {

        public String materialId;
        public String url;
        public String origialFileName;
        public int width;
        public int height;
        public int isSuccess;
    }
}
