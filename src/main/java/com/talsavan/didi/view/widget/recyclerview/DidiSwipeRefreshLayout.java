/*
 * Swipe-to-refresh container that always uses one fixed progress color, runs the refresh callback
 * as soon as it is set, and stops intercepting a gesture once it turns mostly sideways. downX,
 * downY and isDragging track the current gesture from ACTION_DOWN to ACTION_UP or ACTION_CANCEL.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class DidiSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private boolean isDragging;
    private float downX;
    private float downY;

    public DidiSwipeRefreshLayout(Context context) {
        super(context);
        setColorSchemeColors();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DidiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setColorSchemeColors(@ColorInt int... colors) {
        // The arguments are ignored. Each constructor calls this with none to apply the single
        // color.
        super.setColorSchemeColors(Color.parseColor("#FF9000"));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // One refresh runs at once on registration.
        listener.onRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false;
                }
                float yDiff = ev.getY();
                float xDiff = Math.abs(ev.getX() - downX);
                yDiff = Math.abs(yDiff - downY);
                // A move counts as sideways when it passes the slop and is wider than it is tall.
                // Example: down at (100,100), move to (140,110), slop 24 gives 40 > 24 and 40 >
                // 10, so every later move also returns false and the gesture stays with the child
                // views.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    isDragging = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
