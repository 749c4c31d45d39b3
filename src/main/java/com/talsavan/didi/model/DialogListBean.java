/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.talsavan.didi.model;

public class DialogListBean {
}
