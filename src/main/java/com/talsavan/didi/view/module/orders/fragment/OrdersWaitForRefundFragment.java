/*
 * Shows seller orders requested with status argument "5" through MyCommodityOrderPresenter, paged
 * in the items of the shared ListBaseFragment. Loading is deferred: lazyLoad, called from
 * initPresenter and from setUserVisibleHint, starts a pull refresh only once the presenter exists,
 * the page is visible and no result is held. showMyCommodityOrders writes results into items and
 * sets or clears the dataLoaded flag that gates the next load. The adapter also renders
 * ScrollOffset items through a second binder. The EventBus event matched below only marks the data
 * stale and does not reload it at once.
 */
package com.talsavan.didi.view.module.orders.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.event.Event;
import com.talsavan.data.remote.OrderPageApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.orders.helper.OrderActionPresenter;
import com.talsavan.didi.view.module.orders.view.MyCommodityOrderView;
import com.talsavan.didi.view.module.orders.itemview.MyCommodityOrderBeanViewBinder;
import com.talsavan.didi.view.module.orders.presenter.MyCommodityOrderPresenter;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerStateFootViewBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.ScrollOffset;
import com.talsavan.domian.bean.MyCommodityOrderBean;
import com.talsavan.domian.usecase.SellerOrderUseCase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrdersWaitForRefundFragment extends ListBaseFragment implements MyCommodityOrderView {

    private MyCommodityOrderPresenter presenter;

    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private OrderActionPresenter orderNavigator;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_all_orders, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderStatusChage(Event event) {
        switch (event.getCode()) {
            case "order_status_refund259":
                dataLoaded = false;
                break;
        }
    }

    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        // A pull refresh resets to page 1 with 10 rows; a load-more reuses the pageNum and
        // pageSize kept by the base class, e.g. pageNum 2 goes out as "2" and "10".
        if (isPullRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        // Skipped while presenter is null, which is the case before initPresenter and after
        // onDestroy.
        if (presenter != null) {
            presenter.loadMyCommodityOrders(String.valueOf(pageNum), String.valueOf(pageSize), "5", isPullRefresh);
        }
    }

    /**
     * Supplies the context the navigator is attached to; getContext() is null once the fragment is
     * detached.
     */
    public Context getFragmentContext() {
        return getContext();
    }


    @Override
    protected void initViews() {
        // The loading state is set before the list views are looked up and before any request can
        // be made.
        setupViews();
        recyclerView = findViewCached(R.id.recyclerView_all_orders);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout_all_orders);
    }

    @Override
    protected void initAdapter() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
        MyCommodityOrderBeanViewBinder binder = new MyCommodityOrderBeanViewBinder(getContext(), 5);
        adapter.register(MyCommodityOrderBean.DataBean.OrderListBean.class, binder);

        // A second binder on the same adapter, so ScrollOffset objects placed in items render
        // through RecyclerStateFootViewBinder; its flag argument is passed as given.
        RecyclerStateFootViewBinder recyclerStateFootViewBinder = new
                RecyclerStateFootViewBinder(Constants.Flags.VALUE_TWO);
        adapter.register(ScrollOffset.class, recyclerStateFootViewBinder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_ONE);

        binder.setOnItemClickListener(new MyCommodityOrderBeanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes items and casts without a type check, so the tapped position must hold
                // an OrderListBean and not a ScrollOffset. The navigator is created and attached
                // on the first tap only.
                MyCommodityOrderBean.DataBean.OrderListBean orderListBean = (MyCommodityOrderBean.DataBean.OrderListBean) items.get(position);
                if (null == orderNavigator) {
                    orderNavigator = OrderActionPresenter.create();
                    orderNavigator.attach(getFragmentContext());
                }
                orderNavigator.handleOrderClick(orderListBean);
            }
        });
    }

    /**
     * viewCreated comes from initPresenter, visibleToUser from setUserVisibleHint, and dataLoaded
     * is set by a pull-refresh result and cleared by an empty result or by the event handler.
     */
    boolean viewCreated = false;
    boolean dataLoaded = false;
    boolean visibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        // Either this call or initPresenter's can trigger the first load, depending on which runs
        // last. Example: hint true while viewCreated is false loads nothing; initPresenter later
        // finds all three conditions met.
        lazyLoad();
        // Timber.tag only affects the next log call, so the two calls stay together and in this
        // order.
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, loadData finds presenter null and does nothing. The navigator exists only if
        // a row was tapped, hence its own null check.
        if (null != presenter) {
            presenter.detach();
            presenter = null;
        }
        if (null != orderNavigator) {
            orderNavigator.release();
            orderNavigator = null;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void initPresenter() {
        presenter = new MyCommodityOrderPresenter(new SellerOrderUseCase(new OrderPageApi()));
        presenter.setView(this);
        // Marked created only after setView, so an immediate load has this view to report back to.
        viewCreated = true;
        lazyLoad();
    }

    // Loads only once the presenter is ready, the page is visible and nothing is loaded yet
    @Override
    protected void lazyLoad() {
        if (viewCreated && !dataLoaded && visibleToUser) {
            loadData(true);
        }
    }

    @Override
    public void showProgress(String progressInfo, boolean show) {
        showLoadError(progressInfo, show);
    }

    @Override
    public void showMyCommodityOrders(MyCommodityOrderBean commodityOrderBean, boolean isPullRefresh) {
        // For a pull-refresh result, the old rows are cleared and the adapter notified before new
        // rows are added, so page 1 replaces the list and dataLoaded blocks further lazy loads.
        if (isPullRefresh) {
            dataLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Needs both a total above 0 and a non-empty list; e.g. total 4 with a null list still
        // takes the empty branch.
        if (commodityOrderBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(commodityOrderBean.data.orderList)) {
            addItems(commodityOrderBean.data.orderList, isPullRefresh);
            onDataLoaded();
            setTotalCount(commodityOrderBean.data.totalCount, 7, isPullRefresh);
        } else {
            onEmptyData();
        }
    }

    public void setupViews() {
        showLoading();
    }


    public void onDataLoaded() {
        showEmpty();
    }

    public void onEmptyData() {
        // Resetting dataLoaded lets a later lazyLoad request the data again instead of keeping an
        // empty page as loaded.
        dataLoaded = false;
        showContent();
    }
}
