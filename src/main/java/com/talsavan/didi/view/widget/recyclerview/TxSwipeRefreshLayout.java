/*
 * A SwipeRefreshLayout whose refresh spinner always uses one fixed colour. Both constructors call
 * setColorSchemeColors, and the override ignores its arguments, so colours set from code later are
 * replaced as well.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class TxSwipeRefreshLayout extends SwipeRefreshLayout {
    public TxSwipeRefreshLayout(Context context) {
        super(context);
        setColorSchemeColors();
    }

    public TxSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors();
    }


    /**
     * 忽略传入的颜色，始终使用 #FF9000
     */
    @Override
    public void setColorSchemeColors(@ColorInt int... colors) {
        super.setColorSchemeColors(Color.parseColor("#FF9000"));
    }
}
