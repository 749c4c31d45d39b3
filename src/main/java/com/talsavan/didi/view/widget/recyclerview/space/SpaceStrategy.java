/*
 * Base for the spacing strategies of each layout type. It holds the horizontal and vertical gap
 * sizes and the divider drawable that subclasses use in computeOffsets and drawDividers.
 */
package com.talsavan.didi.view.widget.recyclerview.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SpaceStrategy {

    protected Drawable divider;
    protected int horizontalSpace;
    protected int verticalSpace;

    public SpaceStrategy(int horizontalSpace, int verticalSpace, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;

        // A color of 0 leaves divider null, and the grid and linear strategies then draw nothing.
        if (color != 0){
            divider = new ColorDrawable(color);
        }
    }

    abstract void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state);

    abstract void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
