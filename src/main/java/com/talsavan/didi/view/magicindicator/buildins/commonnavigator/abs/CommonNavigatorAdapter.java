package com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its tab count, one title view per tab and the indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * This is read only when the navigator is attached. A changed count shows only after it is
     * attached again.
     */
    public abstract int getCount();

    /**
     * The returned object must also be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * It may return null, and then no indicator is drawn.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Share of the width a title takes in adjust mode.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
