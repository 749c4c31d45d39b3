/*
 * Base for response beans: it supplies the shared error code and message, two abstract hooks each
 * subclass must implement for rewriting its own values, and a static helper that rebuilds a url
 * from underscore-separated parts.
 */
package com.talsavan.domian.bean;

public abstract class BaseBean {
    public int errCode;
    public String msg;

    public abstract void parseUrl();

    public abstract void calculatePrice();

    /**
     * Splits on underscores and rejoins exactly three parts as first/second.third, e.g. a_b_c
     * gives a/b.c. Null, empty or any other part count returns the input unchanged; split drops
     * trailing empty parts, so a_b_ yields two parts and is left as is.
     */
    public static String splitImageUrl(String url) {
        if (url == null || "".equals(url)) {
            return url;
        }
        String[] originArray = url.split("_");
        if (originArray.length == 3) {
            return originArray[0] + "/" + originArray[1] + "." + originArray[2];
        } else {
            return url;
        }
    }
}
