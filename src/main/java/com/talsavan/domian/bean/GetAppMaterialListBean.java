/*
 * Holds a paged list of material entries, each with an id, a display position int, a material id
 * string and a format int; no value is rescaled.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class GetAppMaterialListBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public int showPosition;
            public String materialId;
            public int materialFormat;
        }
    }
}
