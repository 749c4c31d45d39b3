/*
 * Holds a response with an error code, a message and one article's int type, title and content.
 */
package com.talsavan.domian.bean;

public class AppArticleBean {
    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int type;
        public String title;
        public String content;
    }
}
