/*
 * Shows the user's collected shops as a paged, pull-to-refresh list and opens a shop's home page
 * when a row is tapped. It uses the same lazy-load gate as the collected-workers tab:
 * initPresenter sets isPrepared, setUserVisibleHint sets isVisible and a refresh result sets
 * isLoaded. lazyLoad fetches only when all three allow it. Each request also carries the current
 * device position from LocationHelper next to the paging values, and results return through
 * showCollectList or showError.
 */
package com.talsavan.didi.view.module.mine.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import timber.log.Timber;

import com.talsavan.data.remote.SellerCategoryApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.view.CollectShopView;
import com.talsavan.didi.view.module.mine.itemview.MyCollectShopListViewBinder;
import com.talsavan.didi.view.module.mine.presenter.MyCollectShopListPresenter;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.SellerGoodsUseCase;
import com.talsavan.domian.bean.MyCollectShopListBean;

/*
* 门店收藏
* */
public class MineCollectShopListFragment extends ListBaseFragment implements CollectShopView {


    private MyCollectShopListPresenter presenter;

    private DidiRecyclerView recyclerView;//列表

    private SwipeRefreshLayout refreshLayout;
    /**
     * Becomes true only in initPresenter, so visibility changes that arrive earlier cannot start a
     * load.
     */
    boolean isPrepared = false ;
    /**
     * Blocks repeat lazy loads after a refresh result; cleared when a result comes back empty.
     */
    boolean isLoaded = false ;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean isVisible = false ;
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.mine_collect_shop_list, null);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        // If the presenter does not exist yet, this call is a no-op and initPresenter's own
        // lazyLoad call does the first fetch.
        lazyLoad();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser "+isVisibleToUser+"   "+this.getClass().getSimpleName(),new Object[]{});
    }

    @Override
    protected void initViews() {

        showLoading();

        recyclerView = findViewCached(R.id.recycler_shop);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);

        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 0, 2);
    }

    @Override
    protected void initAdapter() {
        MyCollectShopListViewBinder binder = new MyCollectShopListViewBinder(this);
        // Only FollowShopListBean is registered, matching the cast in the click listener below.
        adapter.register(MyCollectShopListBean.DataBean.FollowShopListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_TWO);



        binder.setItemClickListener(new MyCollectShopListViewBinder.ShopItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Logged-out users are sent to login; position is an index into the shared items
                // list.
                if (SessionManager.getInstance().isLoggedIn()) {
                    MyCollectShopListBean.DataBean.FollowShopListBean bean = (MyCollectShopListBean.DataBean.FollowShopListBean) (items.get(position));
                    DidiSellerHomePageActivity.start(getViewContext(), bean.shopId);
                } else {
                    LoginActivity2.start(getViewContext());
                }
            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter makes loadData skip requests after destruction.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
    @Override
    protected void initPresenter() {
        presenter = new MyCollectShopListPresenter(new SellerGoodsUseCase(new SellerCategoryApi()));
        presenter.setView(this);
        isPrepared = true;
        // Covers the case where the tab was already visible before the presenter existed.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || isLoaded || !isVisible) {
        } else {
            loadData(true);
        }

    }

    @Override
    public void showCollectList(MyCollectShopListBean result, boolean isPullToRefresh) {
        // A refresh marks the tab loaded and empties the list before new rows are appended.
        if (isPullToRefresh) {
            isLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // A zero total or an empty or null followShopList goes to onLoadFailed, which clears
        // isLoaded so the tab fetches again when it next becomes visible.
        if (result.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(result.data.followShopList)) {
            addItems(result.data.followShopList, isPullToRefresh);
            finishLoading();
            setTotalCount(result.data.totalCount, 7, isPullToRefresh);
        } else {
            onLoadFailed();
        }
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
        // A refresh starts over at page 1 with 10 rows; otherwise the inherited paging values are
        // sent unchanged.
        if (isPullToRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        // Longitude and latitude are read fresh from LocationHelper on every request and sent as
        // strings next to the paging keys.
        params.put("longitude", String.valueOf(LocationHelper.getInstance().getLongitude()));
        params.put("latitude", String.valueOf(LocationHelper.getInstance().getLatitude()));
        if (presenter != null)
            presenter.loadShops(params, isPullToRefresh);
    }

}
