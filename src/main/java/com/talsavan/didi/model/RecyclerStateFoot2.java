/*
 * Carries one refresh-state int; the constructor stores it unchecked.
 */
package com.talsavan.didi.model;

public class RecyclerStateFoot2 {


    /**
     * 刷新状态
     */
    public int state;

    public RecyclerStateFoot2(int state) {
        this.state = state;
    }
}
