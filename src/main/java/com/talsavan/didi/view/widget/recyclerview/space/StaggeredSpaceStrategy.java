/*
 * Sets item insets for RecyclerViews using a StaggeredGridLayoutManager. The offset rules follow
 * the grid strategy, with a full-span item counting as spanCount spans and any other item as one.
 * drawDividers is empty, so gaps are spaced but never drawn.
 */
package com.talsavan.didi.view.widget.recyclerview.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredSpaceStrategy extends SpaceStrategy {

    public StaggeredSpaceStrategy(int horizontalSpace, int verticalSpace, int color) {
        super(horizontalSpace, verticalSpace, color);
    }

    @Override
    void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams params
                = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        // A full-span item covers every span, so it counts as 3 when spanCount is 3; any other
        // item counts as 1.
        final int childSpanSize = params.isFullSpan() ? layoutManager.getSpanCount() : 1;
        // 竖直滑动
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            // 第一行需要设置top
            if (position + childSpanSize - 1 < spanCount) {
                outRect.top = verticalSpace;
            }
            // 最右边一列需要设置right
            if (params.getSpanIndex() + childSpanSize == spanCount) {
                outRect.right = horizontalSpace;
            }
            // 每一个item都需要设置bottom和left
            outRect.bottom = verticalSpace;
            outRect.left = horizontalSpace;
        } else {
            // 水平滑动

            // 第一列需要设置left
            if (position + childSpanSize - 1 < spanCount) {
                outRect.left = horizontalSpace;
            }
            // 最底部一行需要设置bottom
            if (params.getSpanIndex() + childSpanSize == spanCount) {
                outRect.bottom = verticalSpace;
            }
            // 每一个item都需要设置right和top
            outRect.right = horizontalSpace;
            outRect.top = verticalSpace;
        }
    }

    /**
     * Draws nothing, so a divider color has no visible effect in staggered layouts.
     */
    @Override
    void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
