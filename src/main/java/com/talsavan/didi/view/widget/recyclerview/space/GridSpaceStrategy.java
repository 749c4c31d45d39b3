/*
 * Sets item insets and draws dividers for RecyclerViews using a GridLayoutManager, in either
 * orientation. computeOffsets gives every item one gap on two sides: left and bottom when
 * vertical, right and top when horizontal. Items at the start edge and in the last span get an
 * extra gap so the outer border is spaced too. drawDividers walks the attached children and uses
 * their span index, span size and decoration sizes to set the divider's bounds in the gaps and
 * draw it.
 */
package com.talsavan.didi.view.widget.recyclerview.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceStrategy extends SpaceStrategy {

    public GridSpaceStrategy(int horizontalSpace, int verticalSpace, int color) {
        super(horizontalSpace, verticalSpace, color);
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast has no check because SpacesItemDecoration builds this strategy only when the
        // layout manager is a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        // With no divider (color 0 in the constructor) or no attached children, there is nothing
        // to draw.
        if (divider == null
                || layoutManager.getChildCount() == 0) return;
        final int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        // 竖直滑动
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params
                        = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = parent.getChildAdapterPosition(child);
                final int childSpanSize = spanSizeLookup.getSpanSize(position);
                // Column within the row when vertical, or row within the column when horizontal;
                // it ranges from 0 to spanCount - 1.
                final int spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.getSpanCount());


                // Half the slack between the decoration size and the configured gap, computed in
                // int before it becomes a float: a decoration of 20 and a gap of 10 give (20 + 1 -
                // 10) / 2 = 5.
                float horMargin = (layoutManager.getLeftDecorationWidth(child) + 1 - horizontalSpace) / 2;
                float vertMargin = (layoutManager.getBottomDecorationHeight(child) + 1 - verticalSpace) / 2;

                // 非第一行且位于行首的item，在其上方绘制横向divider
                final int nextPosition = position + childSpanSize;
                // True only for items that lie in the first row of the grid.
                final boolean isNextSpanBelowSpanCount
                        = spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0;
                // Only the first item of each row after the first draws the horizontal bar, across
                // the width between the left decorations, so each row boundary is drawn once and
                // not once per item.
                if (!isNextSpanBelowSpanCount && spanIndex == 0) {
                    final int left2 = layoutManager.getLeftDecorationWidth(child);
                    final int right2 = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    // The bar is verticalSpace tall and ends vertMargin above the child, which
                    // places it in the bottom gap of the row above.
                    final int top2 = (int) (child.getTop() - vertMargin) -verticalSpace;
                    final int bottom2 = top2 + verticalSpace;
                    divider.setBounds(left2, top2, right2, bottom2);
                    divider.draw(c);
                }

                // 不在最右侧的item，在其右侧绘制竖向divider
                final boolean isRightColumn = (spanIndex + childSpanSize) == spanCount;
                // An item whose spans end at spanCount is in the last column and gets no bar on
                // its right; with spanCount 3, span index 1 and size 2, 1 + 2 = 3.
                if (!isRightColumn) {
                    final int left = (int) (child.getRight() + horMargin);
                    final int right = left + horizontalSpace;
                    int top = child.getTop();
                    final boolean isNextSpanAlsoInSameRow = !isNextSpanBelowSpanCount;
                    // Outside the first row the bar is extended up by vertMargin to reach the
                    // horizontal bar above.
                    if (isNextSpanAlsoInSameRow) {
                        top = (int) (top - vertMargin);
                    }
                    final int bottom
                            = (int) (child.getBottom() + vertMargin);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {
            // 水平滑动
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params
                        = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = parent.getChildAdapterPosition(child);
                final int childSpanSize = spanSizeLookup.getSpanSize(position);
                final int spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.getSpanCount());
                float horMargin = (layoutManager.getRightDecorationWidth(child) + 1 - horizontalSpace) / 2;
                float vertMargin = (layoutManager.getTopDecorationHeight(child) + 1 - verticalSpace) / 2;
                // 非第一列且位于列首的item，在其左侧绘制竖向divider
                final int nextPosition = position + childSpanSize;
                // Here the first column is judged by adapter position alone: with spanCount 3,
                // position 1 and size 1, 2 <= 3 counts as the first column.
                final boolean isNextSpanBelowSpanCount = nextPosition <= layoutManager.getSpanCount();
                if (!isNextSpanBelowSpanCount && spanIndex == 0) {
                    final int left2 = (int) (child.getLeft() - horMargin) - horizontalSpace;
                    final int right2 = left2 + horizontalSpace;
                    final int top2 = layoutManager.getRightDecorationWidth(child);
                    final int bottom2 = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    divider.setBounds(left2, top2, right2, bottom2);
                    divider.draw(c);
                }
                // 不在最底部的item，在其下方绘制横向divider
                final boolean isBottomSpan = (spanIndex + childSpanSize) == spanCount;
                // An item whose spans end at spanCount is in the bottom row and gets no bar below
                // it.
                if (!isBottomSpan) {
                    int left = child.getLeft();
                    // This is the reverse of the first-column test above (nextPosition >
                    // spanCount), so items past the first column extend the bar left by horMargin.
                    final boolean isNextSpanAlsoInSameColumn = (nextPosition - 1) >= spanCount;
                    if (isNextSpanAlsoInSameColumn) {
                        left = (int) (left - horMargin);
                    }
                    final int right
                            = (int) (child.getRight() + vertMargin);
                    final int top = (int) (child.getBottom() + horMargin);
                    final int bottom = top + horizontalSpace;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }

    @Override
    public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params
                = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        // 竖直滑动
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // 第一行需要设置top
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = verticalSpace;
            }
            // 最右边一列需要设置right
            if (params.getSpanIndex() + params.getSpanSize() == spanCount) {
                outRect.right = horizontalSpace;
            }
            // 每一个item都需要设置bottom和left
            outRect.bottom = verticalSpace;
            outRect.left = horizontalSpace;
        } else {
            // 水平滑动

            // 第一列需要设置left
            if (position + params.getSpanSize() - 1 < spanCount) {
                outRect.left = horizontalSpace;
            }
            // 最底部一行需要设置bottom
            if (params.getSpanIndex() + params.getSpanSize() == spanCount) {
                outRect.bottom = verticalSpace;
            }
            // 每一个item都需要设置right和top
            outRect.right = horizontalSpace;
            outRect.top = verticalSpace;
        }
    }
}
