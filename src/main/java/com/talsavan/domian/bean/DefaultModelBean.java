/*
 * data is declared as Object, so any payload shape fits it and callers must cast.
 */
package com.talsavan.domian.bean;

/**
 * @desc描述 默认的网络数据结构
 */
public class DefaultModelBean {
    public int errCode;
    public String msg;
    public Object data;
}
