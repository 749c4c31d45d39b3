package com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title. The fraction is 1 when its page is shown, 0 when not, and in between while the
 * pager scrolls to or from it.
 */
public interface IPagerTitleView {

    /**
     * This is called for every title on each scroll event.
     */
    void onSelectedFraction(float fraction);
}
