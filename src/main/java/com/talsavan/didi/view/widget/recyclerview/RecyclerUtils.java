/*
 * Static helpers that give a RecyclerView a linear or vertical grid layout manager plus
 * SpacesItemDecoration spacing. The horizontal and vertical gaps arrive in dp and are converted to
 * pixels through DensityUtils before use. Both setup methods also call setScrollEnabled with true.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;

/**
 * RecyclerView 统一样式设置
 */

public class RecyclerUtils {

    /**
     * 设置 recycler 的线性样式
     */
    public static void setLinearLayout(Context context, RecyclerView recycler, int direction, int horizontal, int vertical) {
        int horizontalSpace = DensityUtils.dpToPx(context, horizontal);
        int verticalSpace = DensityUtils.dpToPx(context, vertical);
        // direction is a LinearLayoutManager orientation constant, and false keeps items in normal
        // order rather than reversed.
        recycler.setLayoutManager(new LinearLayoutManager(context, direction, false));
        setScrollEnabled(recycler, true);
        // addItemDecoration adds rather than replaces, so running a setup method twice on one
        // RecyclerView stacks two decorations, each applying its own offsets.
        recycler.addItemDecoration(new SpacesItemDecoration(horizontalSpace, verticalSpace));
    }

    /**
     * 设置 recycler 的 Grid 布局 纵向 样式
     */
    public static void setGridLayout(Context context, RecyclerView recycler, int spanCount, int horizontal, int vertical) {
        int horizontalSpace = DensityUtils.dpToPx(context, horizontal);
        int verticalSpace = DensityUtils.dpToPx(context, vertical);
        // GridLayoutManager with only a span count lays out vertically, and spanCount sets the
        // number of columns.
        recycler.setLayoutManager(new GridLayoutManager(context, spanCount));
        setScrollEnabled(recycler, true);
        recycler.addItemDecoration(new SpacesItemDecoration(horizontalSpace, verticalSpace));
    }

    /**
     * 目前为空实现
     */
    public static void setScrollEnabled(RecyclerView recyclerView, boolean enabled) {
    }


}
