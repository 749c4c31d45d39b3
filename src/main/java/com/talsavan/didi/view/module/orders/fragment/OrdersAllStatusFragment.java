/*
 * Shows one tab of commodity orders and loads it lazily, the first time the tab is both visible
 * and has its presenter. initPresenter and setUserVisibleHint each call loadDataIfReady. That
 * method asks for page one only when presenterCreated and visibleToUser are true and dataLoaded is
 * false. The presenter answers through showMyCommodityOrders, which sets dataLoaded on a refresh.
 * Cancel, refund and evaluate events force a refresh, and onDestroy drops the presenter so later
 * loads do nothing.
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

/**
 * 全部状态页面
 */

public class OrdersAllStatusFragment extends ListBaseFragment implements MyCommodityOrderView {

    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MyCommodityOrderPresenter presenter;
    private OrderActionPresenter orderDetailHelper;

    // 标记Presenter是否已初始化
    boolean presenterCreated = false;
    // 标记是否已加载过数据
    boolean dataLoaded = false;


    /**
     * Holds the last value given to setUserVisibleHint; it is one of the three conditions
     * loadDataIfReady checks before loading.
     */
    boolean visibleToUser = false;


    @Override
    public View createView(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the layout_ attributes on its root element are
        // not applied at this point.
        return inflater.inflate(R.layout.fragment_all_orders, null);
    }

    /**
     * Runs on the main thread. These three codes reload page one even while the tab is hidden, and
     * they do nothing once onDestroy has cleared the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderStatusChage(Event event) {
        switch (event.getCode()) {
            case "order_status_cancel258":
            case "order_status_refund259":
            case "order_status_evaluate257":
                //刷新页面
                loadData(true);
                break;
        }
    }

    /**
     * Returns null while the fragment is detached; the item-click handler attaches the order
     * helper to this context.
     */
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void initViews() {
        // Puts the base fragment into its loading state before the list views are looked up.
        initLayout();
        recyclerView = findViewCached(R.id.recyclerView_all_orders);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout_all_orders);

    }


    @Override
    protected void onRefresh() {
        loadData(true);
    }


    @Override
    protected void loadData(boolean isRefresh) {
        // A refresh always restarts at page one with ten rows; any other load uses pageNum and
        // pageSize as the base class left them.
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        if (presenter != null) {
            // The presenter is null before initPresenter and after onDestroy, so a load in either
            // window is dropped without a request. This tab passes "0" as the order filter.
            presenter.loadMyCommodityOrders(String.valueOf(pageNum), String.valueOf(pageSize), "0", isRefresh);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void initAdapter() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 8);
        MyCommodityOrderBeanViewBinder binder = new MyCommodityOrderBeanViewBinder(getContext(), 1);
        // Only OrderListBean rows are registered, so every entry in items must be of that type.
        adapter.register(MyCommodityOrderBean.DataBean.OrderListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_ONE);
        binder.setOnItemClickListener(new MyCommodityOrderBeanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the shared items list. The helper is created and attached
                // on the first click only, and onDestroy releases it.
                MyCommodityOrderBean.DataBean.OrderListBean orderListBean = (MyCommodityOrderBean.DataBean.OrderListBean) items.get(position);
                if (orderDetailHelper == null) {
                    orderDetailHelper = OrderActionPresenter.create();
                    orderDetailHelper.attach(OrdersAllStatusFragment.this.getViewContext());
                }
                orderDetailHelper.handleOrderClick(orderListBean);
            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Whichever of this call and initPresenter comes last starts the first load. For example,
        // if the tab is shown before the presenter exists, nothing is requested until
        // initPresenter sets presenterCreated.
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        loadDataIfReady();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the presenter nulled, any later loadData call, such as one from an order event,
        // becomes a no-op.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (orderDetailHelper != null) {
            orderDetailHelper.release();
            orderDetailHelper = null;
        }
    }

    @Override
    protected void initPresenter() {
        // presenterCreated is set before loadDataIfReady is called, so a tab that is already
        // visible loads at once.
        presenter = new MyCommodityOrderPresenter(new SellerOrderUseCase(new OrderPageApi()));
        presenter.setView(this);
        presenterCreated = true;
        loadDataIfReady();
    }

    @Override
    public void loadDataIfReady() {
        if (presenterCreated && !dataLoaded && visibleToUser) {
            loadData(true);
        }

    }

    @Override
    public void showMyCommodityOrders(MyCommodityOrderBean bean, boolean isRefresh) {
        // Only a refresh marks the data as loaded and drops the old rows; any other page is
        // appended to the existing items.
        if (isRefresh) {
            dataLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // A totalCount of zero or an empty or null orderList both take the empty path.
        if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.orderList)) {
            addItems(bean.data.orderList, isRefresh);
            showContent();
            setTotalCount(bean.data.totalCount, 7, isRefresh);
        } else {
            showEmptyView();
        }
    }


    public void initLayout() {
        showLoading();
    }

    /**
     * Delegates to the base class's showEmpty.
     */
    public void showContent() {
        showEmpty();
    }

    /**
     * Clearing dataLoaded means an empty answer does not count as loaded, so loadDataIfReady
     * fetches again the next time the tab becomes visible. It then calls the base class's
     * showContent.
     */
    public void showEmptyView() {
        dataLoaded = false;
        super.showContent();
    }

    @Override
    public void showProgress(String msg, boolean isCancelable) {
        // Passes the presenter's progress message and cancel flag on to the base showLoadError.
        showLoadError(msg, isCancelable);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
