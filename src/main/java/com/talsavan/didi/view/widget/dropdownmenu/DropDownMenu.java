package com.talsavan.didi.view.widget.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.view.widget.dropdownmenu.adapter.DropDownMenuAdapter;

/**
 * A row of tabs; tapping a tab opens its panel from the adapter over the content below (dimmed),
 * tapping it again, or the dimmed area, closes it. Content declared inside the menu in a layout is
 * kept below the tabs. While a panel is open the given refresh layout is disabled.
 */
public class DropDownMenu extends LinearLayout {
    /** True while a panel is open. */
    public boolean isShowing;
    private final LinearLayout tabs;
    private final FrameLayout body;
    private final FrameLayout frameLayoutContainer;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Index of the open panel and its tab, or -1 while none is open.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        // The tab row is a fixed 44dp high.
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics())));
        body = new FrameLayout(context);
        // With weight 1 the body takes all the height left below the tabs.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        frameLayoutContainer = new FrameLayout(context);
        frameLayoutContainer.setBackgroundColor(0x88000000);
        frameLayoutContainer.setVisibility(GONE);
        // Taps on the dimmed area close the panel. Panels are clickable, so taps inside a panel
        // never reach this listener.
        frameLayoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        body.addView(frameLayoutContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout become the content under the panels.
        while (getChildCount() > 2) {
            View content = getChildAt(2);
            removeViewAt(2);
            // Inserting before the last body child keeps the panel container last, so it is drawn
            // over the content.
            body.addView(content, body.getChildCount() - 1);
        }
    }

    public void setMenuAdapter(DropDownMenuAdapter adapter, int count) {
        // The menu is closed first so that openPosition does not point at a tab that is about to
        // be removed.
        close();
        tabs.removeAllViews();
        frameLayoutContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextColor(Color.DKGRAY);
            tab.setText(adapter.getMenuTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) close();
                    else open(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Panel i in the container belongs to tab i. open() relies on the two having matching
            // indexes and counts.
            View panel = adapter.getView(i, frameLayoutContainer);
            // A clickable panel consumes its own taps, so they do not fall through to the
            // container and close the menu.
            panel.setClickable(true);
            panel.setVisibility(GONE);
            frameLayoutContainer.addView(panel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void open(int position) {
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            tabs.getChildAt(i).setSelected(i == position);
        }
        frameLayoutContainer.setVisibility(VISIBLE);
        openPosition = position;
        isShowing = true;
        if (refreshLayout != null) refreshLayout.setEnabled(false);
    }

    public void close() {
        frameLayoutContainer.setVisibility(GONE);
        // The guard skips the -1 that means no tab is selected.
        if (openPosition >= 0) tabs.getChildAt(openPosition).setSelected(false);
        openPosition = -1;
        isShowing = false;
        if (refreshLayout != null) refreshLayout.setEnabled(true);
    }

    public void setPositionIndicatorText(int position, String text) {
        // A position outside the tab row is ignored.
        if (position >= 0 && position < tabs.getChildCount()) ((TextView) tabs.getChildAt(position)).setText(text);
    }

    public FrameLayout getFrameLayoutContainer() {
        return frameLayoutContainer;
    }

    public void setRefreshEnable(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
