/*
 * Adds no drawing, measuring or state of its own; both constructors only pass through to View, so
 * it can be inflated from XML or built in code.
 */
package com.talsavan.didi.weight.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述 系统状态栏高度补偿-顶部
 */

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }

}
