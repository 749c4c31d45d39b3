/*
 * Wraps another adapter and, when load-more is enabled and a footer view or layout id is set,
 * appends one footer row after its items. Every position, view type, bind and attach call goes to
 * the inner adapter except the footer's. The footer gets its own view type, spans the full grid
 * width, and calls the OnLoadMoreListener when bound, guarded by the loading flag.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.view.widget.recyclerview.base.ItemBindListener;

public class LoadMoreWrapper2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemBindListener {

    /**
     * Kept near Integer.MAX_VALUE to stay clear of the inner adapter's view types. The inner
     * adapter must not return this value.
     */
    private static final int TYPE_LOAD_MORE_VIEW = Integer.MAX_VALUE - 2;
    private RecyclerView.Adapter innerAdapter;

    private View footerView;
    private int footerLayoutResId;

    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;

    public LoadMoreWrapper2(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    private boolean isFooterShown() {
        return loadMoreEnabled && (footerView != null || footerLayoutResId != 0);
    }

    /**
     * With 10 inner items, positions 0–9 are inner and position 10 is the footer.
     */
    private boolean isFooterPosition(int position) {
        return isFooterShown() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return TYPE_LOAD_MORE_VIEW;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE_VIEW) {
            return footerView != null
                    ? ViewHolder.wrap(parent.getContext(), footerView)
                    : ViewHolder.inflate(parent.getContext(), parent, footerLayoutResId);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            if (loadMoreListener != null && !loading) {
                loading = true;
                loadMoreListener.onLoadMore();
            }
        } else {
            // Uses the payload overload with null payloads, so an inner adapter that overrides it
            // receives null rather than an empty list.
            innerAdapter.onBindViewHolder(holder, position, null);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SpanUtils.attachSpanSize(innerAdapter, recyclerView, new SpanUtils.SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
                // The footer takes every span of a GridLayoutManager. Other rows keep the grid's
                // own span lookup, or 1 if there is none.
                if (isFooterPosition(position)) {
                    return layoutManager.getSpanCount();
                }
                return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isFooterPosition(holder.getLayoutPosition())) {
            setFooterFullSpan(holder);
        } else {
            // Passes the layout position as the second argument of onBindItem.
            onBindItem(holder, holder.getLayoutPosition());
        }
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int type) {
        if (isFooterPosition(holder.getLayoutPosition())) {
            setFooterFullSpan(holder);
            return;
        }
        // Inner adapters that implement ItemBindListener get the callback; others get a plain
        // onViewAttachedToWindow.
        if (innerAdapter instanceof ItemBindListener) {
            ((ItemBindListener) innerAdapter).onBindItem(holder, type);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    private void setFooterFullSpan(RecyclerView.ViewHolder holder) {
        SpanUtils.setFullSpan(holder);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (isFooterShown() ? 1 : 0);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
