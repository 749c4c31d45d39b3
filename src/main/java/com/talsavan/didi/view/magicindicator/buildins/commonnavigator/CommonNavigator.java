package com.talsavan.didi.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator under them, built from a CommonNavigatorAdapter when it is put
 * into a MagicIndicator. In adjust mode the titles share the width by their weights; otherwise
 * they keep their own width and the row scrolls.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    /**
     * Holds the title views in adapter order. Index i is page i.
     */
    private final List<View> titleViews = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /**
     * This rebuilds everything from the adapter, so the adapter must be set before it. Calling it
     * again after changing the adapter or mode gives a fresh row.
     */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleViews.clear();
        Context context = getContext();
        FrameLayout row = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every title the adapter returns must also be a View, or this cast fails.
            View title = (View) adapter.getTitleView(context, i);
            // In adjust mode, width 0 plus a weight splits the full width. With the default weight
            // of 1, four tabs each get a quarter. Otherwise each title keeps its own width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
            titleViews.add(title);
        }
        row.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            // The indicator gets this very list and reads the titles' positions when it draws,
            // after layout.
            indicator.onPositionDataProvide(titleViews);
            // The indicator is added after the titles, so it draws over them.
            row.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // The row wraps its content, so it can be wider than the screen and scroll.
            scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The first title starts selected, with fraction 1, and all others start at 0.
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < titleViews.size(); i++) {
            // The page at position gets 1 - offset and the next page gets the offset. At position
            // 1 with offset 0.3, title 1 gets 0.7, title 2 gets 0.3 and the rest get 0.
            float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) titleViews.get(i)).onSelectedFraction(fraction);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        // Selecting is a scroll with offset 0, so the selected title ends at 1 and the others at
        // 0.
        onPageScrolled(position, 0, 0);
        if (scrollView != null && position < titleViews.size()) {
            View title = titleViews.get(position);
            // This centres the title in the strip. For example, left 300 and width 100 in a
            // 400-wide strip gives 300 - 150 = 150.
            scrollView.smoothScrollTo(title.getLeft() - (scrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }
}
