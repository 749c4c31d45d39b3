/*
 * Lists seller orders requested with status argument "2" through MyCommodityOrderPresenter, paged
 * in the items of the shared ListBaseFragment. The first request is deferred until lazyLoad, which
 * runs from initPresenter and from setUserVisibleHint, sees the presenter ready, the page visible
 * and nothing loaded. Responses reach showMyCommodityOrders, which replaces or extends items and
 * sets or clears dataLoaded. Row taps go to an OrderActionPresenter made on first use, and the
 * EventBus event code matched below triggers an immediate reload of page 1.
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
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.MyCommodityOrderBean;
import com.talsavan.domian.usecase.SellerOrderUseCase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrdersWaitForUseFragment extends ListBaseFragment implements MyCommodityOrderView {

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
                loadData(true);
                break;
        }
    }

    /**
     * The navigator is attached to this context; getContext() is null after the fragment detaches.
     */
    public Context getFragmentContext() {
        return getContext();
    }


    @Override
    protected void initViews() {
        // The loading state is set directly here, before the views are looked up and before any
        // request can be made.
        showLoading();
        recyclerView = findViewCached(R.id.recyclerView_all_orders);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout_all_orders);
    }

    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        // Pull refresh resets to page 1 and 10 rows; load-more sends the base class's current
        // pageNum and pageSize, e.g. "4" and "10".
        if (isPullRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        // presenter is null before initPresenter and after onDestroy, so requests made then are
        // skipped.
        if (presenter != null) {
            presenter.loadMyCommodityOrders(String.valueOf(pageNum), String.valueOf(pageSize), "2", isPullRefresh);
        }
    }

    @Override
    protected void initAdapter() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
        MyCommodityOrderBeanViewBinder binder = new MyCommodityOrderBeanViewBinder(getContext(), 3);
        // Order rows render through this binder; the adapter is set on the view before
        // initRecyclerView receives the view and the refresh layout.
        adapter.register(MyCommodityOrderBean.DataBean.OrderListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_ONE);

        binder.setOnItemClickListener(new MyCommodityOrderBeanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up items by position and casts, so each clickable row must be an
                // OrderListBean; the navigator is created and attached once, then reused.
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
     * Gate for lazyLoad: viewCreated is set by initPresenter, visibleToUser tracks the latest
     * hint, and dataLoaded is set by a pull-refresh result and cleared by an empty one.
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
        // Called here and in initPresenter so the load starts at whichever event completes the
        // conditions. Example: initPresenter runs while hidden and loads nothing; a later true
        // hint then loads page 1.
        lazyLoad();
        // The tag set by Timber.tag is consumed by the next log call only.
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter makes later loadData calls do nothing. The navigator is released
        // only if a tap created it.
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
        // Set after setView, so results of a load started here reach this view.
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
        // A pull-refresh result clears the list and notifies the adapter before adding rows, so
        // page 1 replaces earlier rows; load-more results append.
        if (isPullRefresh) {
            dataLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Takes the data branch only when the total is above 0 and the list is non-empty; total 0
        // or an empty list goes to onEmptyData.
        if (commodityOrderBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(commodityOrderBean.data.orderList)) {
            addItems(commodityOrderBean.data.orderList, isPullRefresh);
            onDataLoaded();
            setTotalCount(commodityOrderBean.data.totalCount, 7, isPullRefresh);
        } else {
            onEmptyData();
        }
    }


    public void onDataLoaded() {
        showEmpty();
    }

    public void onEmptyData() {
        // With dataLoaded false again, the next lazyLoad, such as when the page is shown again,
        // repeats the request.
        dataLoaded = false;
        showContent();
    }

}
