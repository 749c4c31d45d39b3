package com.talsavan.didi.view.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.talsavan.domian.bean.SearchSellerParams;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A list page: items shown by adapter, paged by pageNum (pageIndex moves on with it) and pageSize.
 * initRecyclerView adds pull-to-refresh (onRefresh, by default loadData(true)) and the footer row
 * that loads the next page (loadData(false)); setTotalCount tells it how many rows exist.
 */
public abstract class ListBaseFragment extends BaseFragment {
    protected Items items = new Items();
    protected MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    protected SearchSellerParams params = new SearchSellerParams();
    protected int pageNum = 1;
    protected int pageIndex = 1;
    protected int pageSize = 10;
    /** The last total row count given to setTotalCount. */
    protected int totalCount;
    /** A next page is being loaded; whether more pages follow. */
    protected boolean loadingMore;
    protected boolean hasMore = true;
    /**
     * The pager is built during field initialisation, so items and adapter must be declared above
     * it.
     */
    private final ListPager pager = new ListPager(new ListPager.Host() {
        @Override
        public void onPullRefresh() {
            onRefresh();
        }

        @Override
        public void onLoadMore(boolean nextPage) {
            loadNextPage(nextPage);
        }
    }, items, adapter);

    /** Loads a page: refresh restarts at the first page, otherwise the current page number's. */
    protected void loadData(boolean refresh) {
    }

    /** A page's own first-load check (called by the page itself). */
    protected void loadData() {
    }

    /** Pull-to-refresh. */
    protected void onRefresh() {
        loadData(true);
    }

    private void loadNextPage(boolean nextPage) {
        // After a total that leaves no more pages, load-more does nothing; only setTotalCount
        // changes hasMore.
        if (!hasMore) {
            return;
        }
        if (nextPage) {
            // pageNum and pageIndex always advance together.
            pageNum++;
            pageIndex++;
        }
        // This flag is cleared by setTotalCount on success or by showLoadError on failure.
        loadingMore = true;
        loadData(false);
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
        this.totalCount = totalCount;
        pager.setTotalCount(totalCount);
        loadingMore = false;
        // hasMore is copied from the pager after it has taken the new total.
        hasMore = pager.hasMore;
    }

    /** A page failed: a next page turns its footer into a retry row, a first page shows the error. */
    public void showLoadError(String msg, boolean refresh) {
        // The load-more flag is cleared before the failure is handled, so a retry can start.
        loadingMore = false;
        if (!pager.loadFailed()) {
            layer(BaseActivity.ERROR, msg);
        }
    }

    @Override
    void onLoadFinished() {
        pager.stopRefreshing();
    }
}
