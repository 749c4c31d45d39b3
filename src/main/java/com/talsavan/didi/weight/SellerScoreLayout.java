package com.talsavan.didi.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the shop header's score row; its children come from the layout.
 */
public class SellerScoreLayout extends LinearLayout {

    public SellerScoreLayout(Context context) {
        super(context);
    }

    /**
     * This constructor lets the layout be inflated from XML. It adds no behaviour of its own.
     */
    public SellerScoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
