/*
 * Holds a count and a list of items, each with content, id, name, time, a joinOnline flag and a
 * price. Once data is filled, calculatePrice rescales every item's price by dividing it by 100.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class GetSItemsListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public List<SItemsBean> sItems;

        public static class SItemsBean {
            public String content;
            public int sItemsId;
            public String sName;
            public String sTime;
            public int joinOnline;
            public double siPrice;
        }
    }

    public GetSItemsListBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Skips rescaling when data is null or totalCount is zero or below, so the list is left
        // untouched in that case.
        if(this.data == null || this.data.totalCount <= 0)
            return;

        for (DataBean.SItemsBean sItemBean : data.sItems) {
            // Divides in place, so 1250 becomes 12.5; a second call divides again.
            sItemBean.siPrice /= 100;
        }
    }
}
