/*
 * Declares an empty type with no fields or methods.
 */
package com.talsavan.domian.bean;

public class ConsumptionDetailsBean {
}
