package com.talsavan.didi.view.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsavan.didi.model.RecyclerStateFoot2;
import com.talsavan.didi.view.widget.recyclerview.LoadMoreHelper;
import com.talsavan.didi.view.widget.recyclerview.RecyclerStateFootViewBinder2;
import com.talsavan.didi.view.widget.recyclerview.RefreshHelper;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The paging of the list screens: pull-to-refresh (RefreshHelper), a footer row that loads the next
 * page when the list is scrolled to its end (LoadMoreHelper, footer states 1 no more, 2 loading,
 * 3 error with retry).
 */
class ListPager implements LoadMoreHelper.LoadMoreCallback, RefreshHelper.RefreshCallback,
        RecyclerStateFootViewBinder2.OnFootRetryListener {

    /**
     * Implemented by the screen that owns the list. The pager never fetches anything itself; it
     * only asks the host to load.
     */
    interface Host {
        /** Pull-to-refresh: reload from the first page. */
        void onPullRefresh();

        /** Load the next page; nextPage says whether the page number moves on (false on a retry). */
        void onLoadMore(boolean nextPage);
    }

    private final Host host;
    private final Items items;
    private final MultiTypeAdapter adapter;
    private LoadMoreHelper loadMoreHelper;
    private SwipeRefreshLayout refreshLayout;
    /**
     * This is the last total passed to setTotalCount. It counts every row except the footer, so
     * screens with header rows add them in.
     */
    int totalCount;
    /**
     * This is true from the moment the footer or retry asks for a page until setTotalCount or
     * loadFailed answers. loadFailed only turns the footer into the retry row while this is set.
     */
    boolean loadingMore;
    /**
     * It starts true, so the first footer can ask for a page before any total is known.
     */
    boolean hasMore = true;

    ListPager(Host host, Items items, MultiTypeAdapter adapter) {
        this.host = host;
        this.items = items;
        this.adapter = adapter;
    }

    void init(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int colorTheme) {
        RecyclerStateFootViewBinder2 footBinder = new RecyclerStateFootViewBinder2(colorTheme);
        footBinder.setOnRetryListener(this);
        adapter.register(RecyclerStateFoot2.class, footBinder);
        // A screen that set its adapter already keeps it; only a bare RecyclerView gets this one.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        // The footer binder is registered first, so the adapter can bind the footer as soon as the
        // helper adds it.
        loadMoreHelper = new LoadMoreHelper(adapter, items, this);
        loadMoreHelper.attach(recyclerView);
        this.refreshLayout = refreshLayout;
        new RefreshHelper(this).setRefreshLayout(refreshLayout);
    }

    /** Appends a page after dropping the footer row; screens clear their own rows on refresh. */
    void addItems(List<?> list, boolean refresh) {
        // The footer is taken off before appending, so the new rows land above where it was and it
        // never sits mid-list.
        removeFooter();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /** A page arrived: remembers the server's total, so the footer knows whether more follow. */
    void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        loadingMore = false;
        stopRefreshing();
        if (loadMoreHelper != null) {
            loadMoreHelper.setTotalCount(totalCount);
            // Rows are compared without the footer. For example, 20 rows plus the footer against a
            // total of 45 gives more to load and footer style 2.
            hasMore = countWithoutFooter() < totalCount;
            loadMoreHelper.setFooterStyle(hasMore ? 2 : 1);
        }
    }

    /** A load failed; a failed next page turns the footer into its retry row. Answers whether it was one. */
    boolean loadFailed() {
        stopRefreshing();
        // Only a failed next-page load, with the footer still last, gets the retry row. A failed
        // refresh only stops the spinner.
        if (loadingMore && !items.isEmpty() && items.get(items.size() - 1) instanceof RecyclerStateFoot2) {
            items.set(items.size() - 1, new RecyclerStateFoot2(3));
            adapter.notifyItemChanged(items.size() - 1);
            return true;
        }
        loadingMore = false;
        return false;
    }

    void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFooterAdded() {
        // This runs after the helper has added the footer, so the list has at least one row here.
        Object last = items.get(items.size() - 1);
        // Only the loading footer (2) starts a load. The no-more (1) and retry (3) footers never
        // load by themselves.
        if (hasMore && last instanceof RecyclerStateFoot2 && ((RecyclerStateFoot2) last).state == 2) {
            loadingMore = true;
            host.onLoadMore(true);
        }
    }

    @Override
    public void onRefresh2() {
        host.onPullRefresh();
    }

    @Override
    public void onRetry(View v) {
        // Retrying puts the same footer back into its loading state.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof RecyclerStateFoot2) {
            ((RecyclerStateFoot2) items.get(items.size() - 1)).state = 2;
        }
        loadingMore = true;
        // The argument is false: the same page is asked for again, not the next one.
        host.onLoadMore(false);
    }

    private void removeFooter() {
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof RecyclerStateFoot2) {
            items.remove(items.size() - 1);
        }
    }

    private int countWithoutFooter() {
        // The footer can only ever be the last row.
        boolean footer = !items.isEmpty() && items.get(items.size() - 1) instanceof RecyclerStateFoot2;
        return footer ? items.size() - 1 : items.size();
    }
}
