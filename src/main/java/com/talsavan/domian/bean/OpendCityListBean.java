/*
 * Carries a list of city entries, each a cid and a cname, plus an error code and message.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 开通的城市列表bean
 */
public class OpendCityListBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public int cid;
            public String cname;
        }
    }
}
