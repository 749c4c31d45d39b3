/*
 * Carries one isRed integer for the red-dot indicator with an error code and message.
 */
package com.talsavan.domian.bean;

public class JudgeIsHasUnReadMsgBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {
        /**
         * isRed : 是否有小红点 1：有， 0：没有
         */

        public int isRed;
    }
}
