/*
 * Holds four counts and four matching ratio ints; calculatePrice multiplies each ratio by 100 in
 * place rather than dividing.
 */
package com.talsavan.domian.bean;

public class GetMinisterDataBean extends BaseBean {

    public DataBean data;
    /**
     * These redeclared fields hide BaseBean's errCode and msg; access through a BaseBean reference
     * reads the inherited pair, not these.
     */
    public int errCode;
    public String msg;

    @Override
    public void parseUrl() {

    }

    /**
     * Uses int arithmetic: a ratio of 3 becomes 300, and a large enough value wraps around without
     * error. Repeated calls multiply again.
     */
    @Override
    public void calculatePrice() {
        if (data != null) {
            data.accessNumRatio = data.accessNumRatio * 100;
            data.evaluateAvgRatio = data.evaluateAvgRatio * 100;
            data.notOrderCountRatio = data.notOrderCountRatio * 100;
            data.orderNumRatio = data.orderNumRatio * 100;
        }
    }

    public static class DataBean {
        public int accessNum;
        public int orderNum;
        public int notOrderCount;
        public int evaluateAvg;
        public int accessNumRatio;
        public int orderNumRatio;
        public int notOrderCountRatio;
        public int evaluateAvgRatio;
    }
}
