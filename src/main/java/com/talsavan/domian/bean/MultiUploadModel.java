/*
 * Mirrors the upload result list but with an int errCode. Each item adds a local File, a res
 * integer, an audit state and a worker id, so a local file can sit beside its upload result.
 */
package com.talsavan.domian.bean;

import java.io.File;
import java.util.List;

public class MultiUploadModel {

    public int errCode;
    public String errMsg;
    public List<UploadResultListBean> uploadResultList;

    public static class UploadResultListBean {
        public File file;
        public int res;
        public String materialId;
        public String url;
        public String origialFileName;
        public int width;
        public int height;
        public int isSuccess;
        public int auditState;
        public int workerId;
    }
}
