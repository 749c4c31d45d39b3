/*
 * Holds a total count with good, medium and weak counts; nothing checks that the parts sum to the
 * total.
 */
package com.talsavan.didi.model;

public class DidiCustomerEvaluateAmount {

    public int totalCount;
    public int goodNum;
    public int mediumNum;
    public int weakNum;

    public DidiCustomerEvaluateAmount(int totalCount, int goodNum, int mediumNum, int weakNum) {
        this.totalCount = totalCount;
        this.goodNum = goodNum;
        this.mediumNum = mediumNum;
        this.weakNum = weakNum;
    }
}
