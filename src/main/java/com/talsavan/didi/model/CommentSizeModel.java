/*
 * Carries one comment count as a public, mutable int field.
 */
package com.talsavan.didi.model;

public class CommentSizeModel {

    /**
     * 商品评论
     */
    public int count;

    public CommentSizeModel(int count) {
        this.count = count;
    }
}
