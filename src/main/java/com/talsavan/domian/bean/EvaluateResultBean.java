/*
 * data is declared as Object, so any payload shape parses into it and callers must cast.
 */
package com.talsavan.domian.bean;

/**
 * 评价订单默认返回数据结构
 */
public class EvaluateResultBean {

    public int errCode;
    public String msg;
    public Object data;

}
