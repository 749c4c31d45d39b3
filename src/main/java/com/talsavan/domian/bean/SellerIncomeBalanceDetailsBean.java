/*
 * Declares an empty class with no fields or methods.
 */
package com.talsavan.domian.bean;

public class SellerIncomeBalanceDetailsBean {
}
