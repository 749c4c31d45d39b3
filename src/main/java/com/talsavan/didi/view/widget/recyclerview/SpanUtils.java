/*
 * Span-sizing helpers. attachSpanSize sends every span lookup of a GridLayoutManager through a
 * caller-supplied SpanSizeProvider, and setFullSpan makes one holder's item stretch across all
 * columns of a staggered grid.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class SpanUtils {
    public static void attachSpanSize(RecyclerView.Adapter adapter, RecyclerView recyclerView, SpanSizeProvider provider) {
        // Runs before the current lookup is read, so any lookup the adapter installs in this call
        // becomes originalSizeLookup.
        adapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The provider gets the manager, the earlier lookup and the position, so it
                    // can defer to the earlier lookup for positions it leaves alone.
                    return provider.getSpanSize(gridLayoutManager, originalSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * 启用瀑布流特有的属性 FullSpan
     */
    public static void setFullSpan(final RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Layout params of any other type, such as grid or linear, are left unchanged.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public interface SpanSizeProvider {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }
}
