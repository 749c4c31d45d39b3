/*
 * Wraps another RecyclerView.Adapter and adds header rows before its items and footer rows after
 * them. Positions run through the headers first, then the inner items shifted by the header count,
 * then the footers. Each header is stored under a synthetic key from 1000000 that doubles as its
 * view type. That key maps to a one-entry array pairing a layout id with the data later passed to
 * onBindHeaderHolder. Inner rows are created and bound by the wrapped adapter, and grid and
 * staggered layouts are made to give headers and footers a full row.
 */
package com.talsavan.didi.view.module.mine.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.view.module.mine.weight.ViewHolder;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the rows between headers and footers and also receives the attach callbacks
     * forwarded below.
     */
    protected RecyclerView.Adapter innerAdapter;
    /**
     * Key is the header view type, which is 1000000 plus its insertion index. Value is a one-entry
     * array mapping the header's layout id to its data.
     */
    private SparseArrayCompat<SparseArrayCompat> headers = new SparseArrayCompat<>();
    /**
     * Footer views keyed by view type; they are shown as given and never bound.
     */
    private SparseArrayCompat<View> footers = new SparseArrayCompat<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    /**
     * A null inner adapter counts as zero rows.
     */
    private int getInnerItemCount() {
        return innerAdapter != null ? innerAdapter.getItemCount() : 0;
    }

    /**
     * Headers occupy positions 0 to getHeaderViewCount() - 1.
     */
    public boolean isHeaderPosition(int position) {
        return getHeaderViewCount() > position;
    }

    /**
     * Example: with 2 headers and 5 inner items, positions 7 and up are footers.
     */
    public boolean isFooterPosition(int position) {
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    public void addHeader(int type, Object header) {
        SparseArrayCompat headerSparseArray = new SparseArrayCompat();
        headerSparseArray.put(type, header);
        // Keys start at 1000000 to keep header view types away from the inner adapter's types. The
        // first header gets 1000000 and the second 1000001, and because headers are only appended
        // or replaced, a key never repeats.
        this.headers.put(headers.size() + 1000000, headerSparseArray);
    }

    public void setHeaderView(int position, int type, Object header) {
        // Replacing keeps the header's existing key and view type and only swaps its layout id and
        // data.
        if (headers.size() > position) {
            SparseArrayCompat headerSparseArray = new SparseArrayCompat();
            headerSparseArray.put(type, header);
            this.headers.setValueAt(position, headerSparseArray);
        } else if (headers.size() == position) {
            addHeader(type, header);
        } else {
            addHeader(type, header);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt works by index because keys are sorted ascending, which matches insertion
            // order.
            return headers.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // Subtracts the header and inner counts to get the footer's own index, so the first
            // footer is index 0.
            return footers.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        // Inner rows get the base Adapter's default type for the position shifted past the
        // headers.
        return super.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headers.get(viewType) != null) {
            // The array's first key is the header type, which is inflated as the layout id of the
            // new holder.
            return ViewHolder.get(parent.getContext(), null, parent, headers.get(viewType).keyAt(0), -1);
        } else if (footers.get(viewType) != null) {
            // Footers reuse their stored view instead of inflating a layout.
            return new ViewHolder(parent.getContext(), footers.get(viewType));
        }
        // Any type that is not a header or footer key is created by the inner adapter.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // Looks the view type up again to recover the layout id and the data handed to
            // onBindHeaderHolder.
            int headerType = headers.get(getItemViewType(position)).keyAt(0);
            onBindHeaderHolder((ViewHolder) holder, position, headerType, headers.get(getItemViewType(position)).get(headerType));
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // Shifts the position so the inner adapter sees its own indices; with 2 headers, position
        // 2 binds inner item 0.
        innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        // Footers are counted even though they are never bound.
        return getInnerItemCount() + getHeaderViewCount() + getFootersCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Forwarded first so the inner adapter keeps its own attach handling.
        innerAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            // Headers and footers take every span. Other rows ask the lookup that was installed
            // before, or take one span if there was none.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (headers.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (footers.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null)
                        return spanSizeLookup.getSpanSize(position);
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);

        // Uses the layout position, which matches the wrapper's own header and footer ranges.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // Staggered grids have no span lookup, so each header and footer view is marked
                // full span as it attaches.
                p.setFullSpan(true);
            }
        }
    }

    /**
     * Subclasses fill a header holder here. type is the layout id the holder was inflated from,
     * and data is the object registered with it.
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int type, Object data);
}
