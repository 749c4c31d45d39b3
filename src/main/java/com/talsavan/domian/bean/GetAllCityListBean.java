/*
 * Holds a bare city list of name and id pairs, with no error code or message.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class GetAllCityListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String cname;
        public int cid;
    }
}
