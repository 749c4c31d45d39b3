/*
 * Sets item insets and draws dividers for RecyclerViews using a LinearLayoutManager. In a vertical
 * list every item gets top, left and right gaps. In a horizontal list every item gets left and top
 * gaps, and only the last item also gets a right gap. drawDividers draws a bar after every
 * attached child except the last: below it in vertical lists and to its right in horizontal ones.
 */
package com.talsavan.didi.view.widget.recyclerview.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpaceStrategy extends SpaceStrategy {

    public LinearSpaceStrategy(int horizontalSpace, int verticalSpace, int color) {
        super(horizontalSpace, verticalSpace, color);
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) parent.getLayoutManager();
        // With no divider (color 0) or no attached children, nothing is drawn.
        if (divider == null
                || layoutManager.getChildCount() == 0) return;
        int childCount = parent.getChildCount();
        int layoutManagerOrientation = layoutManager.getOrientation();
        if (layoutManagerOrientation == LinearLayoutManager.VERTICAL) {
            // The loop stops at childCount - 1 so no bar follows the last attached child; with 5
            // children, bars follow children 0 to 3.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params
                        = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Integer half of the slack between the top decoration and verticalSpace: a top
                // decoration of 12 and verticalSpace 8 give (12 + 1 - 8) / 2 = 2.
                float vertMargin = (layoutManager.getTopDecorationHeight(child) + 1 - verticalSpace) / 2;

                final int left = layoutManager.getLeftDecorationWidth(child);
                final int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                // The bar starts vertMargin below the child and is verticalSpace tall, so it falls
                // in the next child's top gap.
                final int top = (int) (child.getBottom() + vertMargin);
                final int bottom = top + verticalSpace;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            // 水平方向
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params
                        = (RecyclerView.LayoutParams) child.getLayoutParams();
                float horMargin = (layoutManager.getLeftDecorationWidth(child) + 1 - horizontalSpace) / 2;

                final int left = (int) (child.getRight() + horMargin);
                final int right = left + horizontalSpace;
                final int top = layoutManager.getTopDecorationHeight(child);
                // The bar runs from the top decoration down to the parent height minus that same
                // amount, so it is inset equally at top and bottom.
                final int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // 最后一个item
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = 0;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        } else {
            // 最后一个item
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.bottom = 0;
        }
    }


}
