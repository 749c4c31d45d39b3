/*
 * Builds an Android Bundle through chained put calls. create makes a fresh Bundle, and each put
 * returns the same builder. build hands back that same Bundle, so any put made after build still
 * changes it.
 */
package com.talsavan.didi.util;

import android.os.Bundle;

public class BundleBuilder {
    private Bundle bundle = null;

    private BundleBuilder() {
        bundle = new Bundle();
    }

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }


}
