/*
 * Lists commodity orders for the wait-for-evaluate tab. It reuses the fragment_all_orders layout
 * and its view IDs, and it sends "3" as the order filter where the other order fragments send "0".
 * Loading follows the same gate: loadDataIfReady asks for page one once the presenter exists, the
 * tab is visible and dataLoaded is false, and showMyCommodityOrders sets dataLoaded on each
 * refresh. Only the evaluate event code forces a reload here. An empty answer clears dataLoaded
 * again, so the tab fetches once more the next time it is shown.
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

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待评价的页面s
 */

public class OrdersWaitForEvaluateFragment extends ListBaseFragment implements MyCommodityOrderView {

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
     * loadDataIfReady checks.
     */
    boolean visibleToUser = false;


    @Override
    public View createView(LayoutInflater inflater) {
        // This is the same layout OrdersAllStatusFragment inflates, which is why initViews looks
        // up the all_orders view IDs.
        return inflater.inflate(R.layout.fragment_all_orders, null);
    }

    /**
     * Only the evaluate code reloads this tab. Like the other tabs, it reloads even while hidden
     * and does nothing after onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderStatusChage(Event event) {
        switch (event.getCode()) {
            case "order_status_evaluate257":
                //刷新页面
                loadData(true);
                break;
        }
    }


    @Override
    protected void initViews() {
        // Shows the base loading state before the list views are looked up.
        initLayout();
        recyclerView = findViewCached(R.id.recyclerView_all_orders);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout_all_orders);

    }


    /**
     * Returns null while the fragment is detached; the item-click handler attaches the order
     * helper to this context.
     */
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void onRefresh() {
        loadData(true);
    }


    @Override
    protected void loadData(boolean isRefresh) {
        // A refresh always restarts at page one with ten rows; any other load keeps the base
        // class's pageNum and pageSize.
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }

        if (presenter != null) {
            // No request is sent while the presenter is null, which is before initPresenter and
            // after onDestroy.
            presenter.loadMyCommodityOrders(String.valueOf(pageNum), String.valueOf(pageSize), "3", isRefresh);
        }
        Timber.tag("fragment");
        // The value logged under the label isFirstLoad is dataLoaded, which is true once a refresh
        // has arrived with orders.
        Timber.d(" loadMore  isFirstLoad " + dataLoaded + "   " + getClass().getSimpleName(), new Object[0]);

    }


    @SuppressWarnings("unchecked")
    @Override
    protected void initAdapter() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
        // The binder is built with 4 here, where the other order tabs pass 1.
        MyCommodityOrderBeanViewBinder binder = new MyCommodityOrderBeanViewBinder(getContext(), 4);
        adapter.register(MyCommodityOrderBean.DataBean.OrderListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_ONE);
        binder.setOnItemClickListener(new MyCommodityOrderBeanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The order helper is created and attached on the first click only, and onDestroy
                // releases it.
                MyCommodityOrderBean.DataBean.OrderListBean orderListBean = (MyCommodityOrderBean.DataBean.OrderListBean) items.get(position);
                if (orderDetailHelper == null) {
                    orderDetailHelper = OrderActionPresenter.create();
                    orderDetailHelper.attach(OrdersWaitForEvaluateFragment.this.getViewContext());
                }
                orderDetailHelper.handleOrderClick(orderListBean);
            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Whichever of this call and initPresenter comes last starts the first load; becoming
        // hidden only clears the flag.
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        loadDataIfReady();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName(), new Object[0]);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the presenter nulled, later loadData calls from the evaluate event make no request.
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
        presenter = new MyCommodityOrderPresenter(new SellerOrderUseCase(new OrderPageApi()));
        presenter.setView(this);
        // presenterCreated is set before loadDataIfReady is called, so a tab that is already
        // visible loads at once.
        presenterCreated = true;
        loadDataIfReady();
    }

    @Override
    protected void loadDataIfReady() {
        // All three conditions must hold. For example, once a refresh has returned orders, showing
        // the tab again makes no request.
        if (presenterCreated && !dataLoaded && visibleToUser) {
            loadData(true);
        }
        Timber.tag("fragment");
        Timber.d(" requestdData  isFirstLoad " + dataLoaded + "   " + getClass().getSimpleName(), new Object[0]);
    }

    @Override
    public void showMyCommodityOrders(MyCommodityOrderBean bean, boolean isRefresh) {
        // This runs before any branch, so the base showEmpty call happens on every answer; an
        // empty answer then also reaches the base showContent through showEmptyView.
        showContent();

        // Only a refresh marks the data as loaded and drops the old rows; any other page is
        // appended.
        if (isRefresh) {
            dataLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // A totalCount of zero or an empty or null orderList both take the empty path.
        if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.orderList)) {
            addItems(bean.data.orderList, isRefresh);
            setTotalCount(bean.data.totalCount, 7, isRefresh);
        } else {
            showEmptyView();
        }
    }


    public void initLayout() {
        // Called from initViews, so the tab shows the loading state until the first answer
        // arrives.
        showLoading();
    }

    public void showContent() {
        // Delegates to the base class's showEmpty.
        showEmpty();
    }

    public void showEmptyView() {
        // Clearing dataLoaded means an empty answer does not count as loaded, so loadDataIfReady
        // fetches again on the next visibility change. It then calls the base class's showContent.
        dataLoaded = false;
        super.showContent();
        Timber.tag("fragment");
        Timber.d(" showEmptyView isFirstLoad" + dataLoaded + "   " + getClass().getSimpleName(), new Object[0]);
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
