/*
 * Shows a paged list of seller orders, requested from MyCommodityOrderPresenter with status
 * argument "1" and held in the items of the shared ListBaseFragment. The first load waits:
 * initPresenter and setUserVisibleHint both call lazyLoad, which starts a pull refresh only when
 * the presenter exists, the page is visible and no result is held yet. Results come back through
 * showMyCommodityOrders, which replaces or extends the list and sets or clears the dataLoaded flag
 * that gates later loads. Tapping a row passes its order to an OrderActionPresenter created on
 * first use, and the EventBus event code matched below reloads page 1.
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

public class OrdersWaitForPayFragment extends ListBaseFragment implements MyCommodityOrderView {

    private MyCommodityOrderPresenter presenter;

    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private OrderActionPresenter orderNavigator;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_all_orders,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderStatusChage(Event event) {
        switch (event.getCode()) {
            case "order_status_cancel258":
                loadData(true);
                break;
        }
    }


    /**
     * The click listener uses this to attach the navigator; getContext() returns null once the
     * fragment is detached.
     */
    public Context getFragmentContext() {
        return getContext();
    }


    @Override
    protected void initViews() {
        // setupViews sets the loading state before the views are looked up, so it is already set
        // before any request can run.
        setupViews();
        recyclerView = findViewCached(R.id.recyclerView_all_orders);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout_all_orders);
    }


    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        // A pull refresh always restarts at page 1 with 10 rows; otherwise the pageNum and
        // pageSize already held by the base class are sent unchanged, e.g. pageNum 3 goes out as
        // "3" with "10".
        if (isPullRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        // presenter is null before initPresenter and after onDestroy, so calls made then, such as
        // one from the event handler, are dropped instead of failing.
        if (presenter != null) {
            presenter.loadMyCommodityOrders(String.valueOf(pageNum), String.valueOf(pageSize), "1",isPullRefresh);
        }
    }

    @Override
    protected void initAdapter() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
        MyCommodityOrderBeanViewBinder binder = new MyCommodityOrderBeanViewBinder(getContext(), 2);
        // Order rows render through this binder; the adapter is set on the view before
        // initRecyclerView receives the view and the refresh layout.
        adapter.register(MyCommodityOrderBean.DataBean.OrderListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView,refreshLayout, Constants.Flags.VALUE_ONE);

        binder.setOnItemClickListener(new MyCommodityOrderBeanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes items directly and casts, so the tapped row must be an
                // OrderListBean. The navigator is built and attached on the first tap and reused
                // for later taps.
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
     * These flags gate lazyLoad: viewCreated is set in initPresenter, visibleToUser follows
     * setUserVisibleHint, and dataLoaded is set by a pull-refresh result and cleared by an empty
     * one.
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
        // Visibility can change before the presenter exists, so lazyLoad runs here and in
        // initPresenter and whichever comes last starts the load. Example: a true hint first sees
        // viewCreated false and does nothing; initPresenter then sets it and loads page 1.
        lazyLoad();
        // Timber.tag applies only to the next log call, so it has to stay directly before
        // Timber.d.
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and nulling the presenter turns later loadData calls into no-ops. The
        // navigator is released the same way, but only if a tap ever created it.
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
        // viewCreated is set only after setView, so a load started here already has this view to
        // deliver results to.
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
        // A pull-refresh result marks the page loaded and empties the list first, so page 1
        // replaces the old rows; a load-more result keeps them.
        if (isPullRefresh) {
            dataLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }

        // Rows are added only when the reported total is above 0 and the list is non-empty. A
        // total of 0, or a null or empty list, goes to onEmptyData.
        if (commodityOrderBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(commodityOrderBean.data.orderList)) {
            addItems(commodityOrderBean.data.orderList, isPullRefresh);
            onDataLoaded();
            setTotalCount( commodityOrderBean.data.totalCount, 7,isPullRefresh);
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
        // Clearing dataLoaded lets the next lazyLoad, e.g. when the page is shown again, send the
        // request again.
        dataLoaded = false;
        showContent();
    }
}
