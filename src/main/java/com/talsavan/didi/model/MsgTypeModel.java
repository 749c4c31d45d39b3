package com.talsavan.didi.model;

/**
 * 消息Fragment
 */
public class MsgTypeModel {

    /**
     * 消息类型
     */
    public String type;
}
