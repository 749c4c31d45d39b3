/*
 * Bundles a user's avatar URL, nickname, sex code and city. City is private and set only in the
 * constructor; the other three fields are public and can be changed.
 */
package com.talsavan.didi.event;

public class UserDetailEvent {
    public int sex;
    public String headimgurl;
    public String nickName;
    private final String city;

    public UserDetailEvent(String headimgurl, String nickName, int sex, String city) {
        this.headimgurl = headimgurl;
        this.nickName = nickName;
        this.sex = sex;
        this.city = city;
    }
}
