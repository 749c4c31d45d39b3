package com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Drawn under the titles; follows the pager between the title views it is given.
 */
public interface IPagerIndicator {

    /**
     * This is called before the indicator is laid out. It is given the navigator's own title list.
     */
    void onPositionDataProvide(List<View> titleViews);

    /**
     * position is the left page. positionOffset runs from 0 to 1 toward the next page.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
