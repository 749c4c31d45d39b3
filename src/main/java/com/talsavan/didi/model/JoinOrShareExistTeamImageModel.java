/*
 * Holds an image either as an int resource or as a URL; each constructor sets one and leaves the
 * other at its default.
 */
package com.talsavan.didi.model;

/**
 * 加入、分享团队查不到数据 泥人图
 */
public class JoinOrShareExistTeamImageModel {

    public int res;
    public String url;

    public JoinOrShareExistTeamImageModel(int res) {
        this.res = res;
    }

    public JoinOrShareExistTeamImageModel(String url) {
        this.url = url;
    }
}
