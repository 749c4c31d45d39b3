/*
 * Adds a bottom callback to RecyclerView: after each scroll it checks whether the visible window
 * reaches the end of the content and, if so, calls the registered OnBottomListener. It also holds
 * public paging counters.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DidiRecyclerView extends RecyclerView {

    public int pageSize = 10;
    public int pageIndex = 1;

    private OnBottomListener onBottomListener;

    public void setOnBottomCallback(OnBottomListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    public DidiRecyclerView(Context context) {
        super(context);
    }

    public DidiRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DidiRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnBottomListener {
        void onBottom();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // This fires on every scroll callback while at the bottom, not once per arrival, so a
        // listener may get several calls.
        if (isAtBottom() && onBottomListener != null) {
            onBottomListener.onBottom();
        }
    }

    /**
     * 判断是否正好底部
     */
    public boolean isAtBottom() {
        // Example: range 2000, extent 800 and offset 1200 give 2000 >= 2000, so true.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }
}
