/*
 * Adapts RecyclerView's ItemDecoration callbacks to a SpaceStrategy chosen from the layout
 * manager. The strategy is created by whichever of getItemOffsets or onDraw runs first. After that
 * it is kept and reused for the life of the decoration, so both callbacks share one instance.
 */
package com.talsavan.didi.view.widget.recyclerview.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    // 左右之间的间隔
    private int horizontalSpace;

    // 上下之间的间隔
    private int verticalSpace;

    // 指定间隔中画的颜色（默认使用#00000000）
    private int color;

    /**
     * Null until first use, then built once from the layout manager.
     */
    private SpaceStrategy strategy;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (strategy == null){
            strategy = createStrategy(parent.getLayoutManager());
        }

        // ItemDecoration.onDraw runs before the children are drawn, so dividers end up beneath the
        // item views.
        strategy.drawDividers(c,parent,state);

        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (strategy == null) {
            strategy = createStrategy(parent.getLayoutManager());
        }
 
        strategy.computeOffsets(outRect,view,parent,state);
    }

    /**
     * 根据不同的布局方式创建不同的间隔策略
     * @param layoutManager LayoutManager
     * @return space strategy
     */
    private SpaceStrategy createStrategy(RecyclerView.LayoutManager layoutManager){
        SpaceStrategy strategy;
        // GridLayoutManager extends LinearLayoutManager, so it must be tested before the linear
        // fallback; any other manager gets the linear strategy, whose casts need a
        // LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager){
            strategy = new GridSpaceStrategy(horizontalSpace,verticalSpace,color);
        }else if (layoutManager instanceof StaggeredGridLayoutManager){
            strategy = new StaggeredSpaceStrategy(horizontalSpace,verticalSpace,color);
        }else{
            strategy = new LinearSpaceStrategy(horizontalSpace,verticalSpace,color);
        }
        return strategy;
    }
}
