/*
 * Holds a two-level region tree: each list entry has a cid, cname and level plus a childList of
 * entries with the same three fields. Both BaseBean hooks are empty.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class OpendCityRegionDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {

            public int cid;
            public String cname;
            public int level;
            /**
             * Child entries have no childList of their own, so the tree stops at two levels.
             */
            public List<ChildListBean> childList;

            public static class ChildListBean {

                public int cid;
                public String cname;
                public int level;
            }
        }
    }

    public OpendCityRegionDetailBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }
}
