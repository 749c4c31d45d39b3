package com.talsavan.didi.view.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A list screen: items shown by adapter, paged by pageNum/pageSize. initRecyclerView adds
 * pull-to-refresh (requestData2, by default loadData(true)) and the footer row that loads the next
 * page (pageNum moves on, then loadData(false)); setTotalCount tells it how many rows exist.
 */
public abstract class ListBaseActivity extends BaseActivity {
    protected Items items = new Items();
    protected MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    protected int pageNum = 1;
    protected int pageSize = 10;
    /**
     * The pager is built during field initialisation, so items and adapter must be declared above
     * it.
     */
    private final ListPager pager = new ListPager(new ListPager.Host() {
        @Override
        public void onPullRefresh() {
            requestData2();
        }

        @Override
        public void onLoadMore(boolean nextPage) {
            // A nextPage of false retries the same page after a failed load-more.
            if (nextPage) {
                pageNum++;
            }
            loadData(false);
        }
    }, items, adapter);

    /** Loads a page: refresh restarts at the first page, otherwise pageNum's page. */
    protected void loadData(boolean refresh) {
    }

    /** Pull-to-refresh. */
    protected void requestData2() {
        loadData(true);
    }

    public void initRecyclerView(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int colorTheme) {
        pager.init(recyclerView, refreshLayout, colorTheme);
    }

    /** Adds a page of rows after those shown (screens clear their own rows on refresh). */
    public void addItems(List<?> list, boolean refresh) {
        pager.addItems(list, refresh);
    }

    /** A page arrived with the server's total row count (pageSize and clear as the caller had them). */
    public void setTotalCount(int totalCount, int pageSize, boolean clear) {
        // Only the total reaches the pager; pageSize and clear are not used here.
        pager.setTotalCount(totalCount);
    }

    /** A page failed: a next page turns its footer into a retry row, a first page shows the error. */
    public void showLoadError(String msg, boolean refresh) {
        // If loadFailed returns false, the pager did not take the failure as a footer retry, so
        // the error goes to the layer.
        if (!pager.loadFailed()) {
            layer(BaseActivity.ERROR, msg);
        }
    }

    /** ProgressView's page failure. */
    public void showProgress(String msg, boolean refresh) {
        showLoadError(msg, refresh);
    }

    @Override
    void onLoadFinished() {
        // Every finished load, including one that ends in an error, stops the pull-to-refresh
        // spinner.
        pager.stopRefreshing();
    }
}
