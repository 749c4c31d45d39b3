/*
 * Shows the user's collected workers as a paged, pull-to-refresh list and opens a worker's detail
 * page when a row is tapped. Loading is lazy. Three flags are set by different callbacks:
 * isPrepared by initPresenter, isVisible by setUserVisibleHint and isLoaded by showCollectList.
 * lazyLoad fetches the first page only when the presenter exists, the tab is visible and nothing
 * is loaded yet. loadData writes paging values into the inherited params map and hands it to the
 * presenter, whose results come back through showCollectList or showError.
 */
package com.talsavan.didi.view.module.mine.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import timber.log.Timber;

import com.talsavan.data.remote.SellerRegionApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.view.CollectArtificerView;
import com.talsavan.didi.view.module.mine.itemview.MyConllectArtificerBeanViewBinder;
import com.talsavan.didi.view.module.mine.presenter.MyCollectArtificerPresenter;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.SellerBannerUseCase;
import com.talsavan.domian.bean.MyConllectArtificerBean;

/*
* 证人收藏
* */
public class MineCollectCertificateListFragment extends ListBaseFragment implements CollectArtificerView {
    private MyCollectArtificerPresenter presenter;

    private DidiRecyclerView recyclerView;//列表

    private SwipeRefreshLayout refreshLayout;
    /**
     * Together with isLoaded and isVisible this forms the gate checked in lazyLoad; it turns true
     * only once the presenter has been created.
     */
    boolean isPrepared = false ;
    /**
     * Set when a refresh result arrives so later visibility changes don't fetch again;
     * onLoadFailed clears it when a result has no rows.
     */
    boolean isLoaded = false ;
    boolean isVisible = false ;
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.mine_collect_certificate, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the presenter is nulled, loadData's null check skips any further request.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    protected void initViews() {

        prepareLoading();

        recyclerView = findViewCached(R.id.recycler_certificate);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);


        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 0, 2);
    }

    @Override
    protected void initAdapter() {
        MyConllectArtificerBeanViewBinder binder = new MyConllectArtificerBeanViewBinder(this);
        // Rows are WorkerFollowListBean instances, which is the type the click listener casts
        // items back to.
        adapter.register(MyConllectArtificerBean.DataBean.WorkerFollowListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_TWO);


        binder.setItemClickListener(new MyConllectArtificerBeanViewBinder.ArtificerItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // A logged-out tap goes to the login screen instead; position indexes the same
                // items list the adapter renders.
                if (SessionManager.getInstance().isLoggedIn()) {
                    MyConllectArtificerBean.DataBean.WorkerFollowListBean bean = (MyConllectArtificerBean.DataBean.WorkerFollowListBean) (items.get(position));
                    ArtificerDetailActivity.start(getViewContext(),bean.shopId, bean.workerId);
                } else {
                    LoginActivity2.start(getViewContext());
                }
            }
        });

    }

    @Override
    protected void initPresenter() {
        presenter = new MyCollectArtificerPresenter(new SellerBannerUseCase(new SellerRegionApi()));
        presenter.setView(this);
        isPrepared = true;
        // As on the shop tab, lazyLoad is called here as well as in setUserVisibleHint, so the tab
        // loads whichever of visibility and presenter creation comes last.
        lazyLoad();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may run before initPresenter, in which case lazyLoad does nothing until isPrepared
        // is set.
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        lazyLoad();
        // The tag applies only to the next Timber log call.
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser "+isVisibleToUser+"   "+this.getClass().getSimpleName(),new Object[]{});
    }
    @Override
    protected void lazyLoad() {
        // Example: if the tab is visible and prepared but not loaded, the first page is fetched
        // with refresh semantics; if it is already loaded, or still invisible, nothing happens.
        if (!isPrepared || isLoaded || !isVisible) {
        } else {
            loadData(true);
        }

    }

    @Override
    public void showCollectList(MyConllectArtificerBean result, boolean isPullToRefresh) {
        // A refresh replaces the list. Marking isLoaded here stops lazyLoad from fetching again,
        // and clearing plus notifying removes the old rows before the new ones are added.
        if (isPullToRefresh) {
            isLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Rows are added only when the server reports a positive total and also sent a non-empty
        // list. Otherwise isLoaded is reset, so the next time the tab becomes visible it fetches
        // again.
        if (result.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(result.data.workerFollowList)) {
            addItems(result.data.workerFollowList, isPullToRefresh);
            finishLoading();
            setTotalCount(result.data.totalCount, 7, isPullToRefresh);
        } else {
            onLoadFailed();
        }
    }

    public void prepareLoading() {
        showLoading();
    }

    public void finishLoading() {
        showEmpty();
    }

    public void onLoadFailed() {
        isLoaded = false;
        showContent();
    }

    @Override
    public void showError(String msg, boolean isPullToRefresh) {
        showLoadError(msg, isPullToRefresh);
    }

    public Context getViewContext() {
        return getContext();
    }


    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isPullToRefresh) {
        // A refresh restarts at page 1 with 10 rows; any other call sends whatever pageNum and
        // pageSize the base class currently holds.
        if (isPullToRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // After onDestroy the presenter is null, so the request is dropped silently.
        if (presenter != null)
            presenter.loadArtificers(params, isPullToRefresh);
    }

}
