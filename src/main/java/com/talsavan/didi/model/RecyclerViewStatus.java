/*
 * Carries one status int; any value is stored without a range check.
 */
package com.talsavan.didi.model;

public class RecyclerViewStatus {


    /**
     * 状态
     */
    public int status;

    public RecyclerViewStatus(int status) {
        this.status = status;
    }
}
