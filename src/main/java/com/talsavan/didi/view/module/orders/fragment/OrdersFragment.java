/*
 * Drives an orders tab whose list starts with a MyCommodityOrderAllStatusModel row, followed by
 * order rows or by one RecyclerEmpty placeholder. Loading uses the same gate as the other order
 * fragments: loadDataIfReady asks for page one only when the presenter exists, the tab is visible
 * and dataLoaded is false, and the result arrives in showMyCommodityOrders. Login events and the
 * payment event only clear dataLoaded, which puts the reload off until the next visibility change
 * or presenter setup. Cancel, refund and evaluate events reload at once. No request is made while
 * SessionManager reports the user as logged out.
 */
package com.talsavan.didi.view.module.orders.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.data.remote.OrderPageApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.model.MyCommodityOrderAllStatusModel;
import com.talsavan.didi.model.RecyclerEmpty;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.orders.helper.OrderActionPresenter;
import com.talsavan.didi.view.module.orders.view.MyCommodityOrderView;
import com.talsavan.didi.view.module.orders.itemview.MyCommodityOrderAllStatusViewBinder;
import com.talsavan.didi.view.module.orders.itemview.MyCommodityOrderBeanViewBinder;
import com.talsavan.didi.view.module.orders.presenter.MyCommodityOrderPresenter;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.DidiSwipeRefreshLayout;
import com.talsavan.didi.view.widget.recyclerview.MultiTypeEmptyBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;
import com.talsavan.domian.bean.MyCommodityOrderBean;
import com.talsavan.domian.usecase.SellerOrderUseCase;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersFragment extends ListBaseFragment implements MyCommodityOrderView {

    ButtonFunctionExtendLayout functionTeam;
    ButtonFunctionExtendLayout functionOrders;
    LinearLayout orderLayout;
    // 最近订单
    TextView recentlyText;
    DidiRecyclerView recyclerView;
    DidiSwipeRefreshLayout swipeRefreshLayout;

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
        return inflater.inflate(R.layout.fragment_orders, null);
    }

    /**
     * Each handled case only clears dataLoaded, so after a login, a logout or an invalid token the
     * list is fetched again the next time loadDataIfReady passes, not right away. Any other enum
     * constant is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(IMLoginEvent event) {
        switch (event) {
            case LOGIN_OK:
                Timber.tag("login");
                Timber.d("OrdersFragment  LOGIN_OUT", new Object[0]);
                dataLoaded = false;
                break;
            case LOGIN_OUT:
            case LOGIN_TOKEN_INVALID:
                Timber.tag("login");
                Timber.d("OrdersFragment  LOGIN_OUT", new Object[0]);
                dataLoaded = false;
                break;
        }
    }

    /**
     * Cancel, refund and evaluate codes reload page one at once. The payment code only marks the
     * data as stale, so the reload waits until the tab is next shown or the presenter is next set
     * up.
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
            case "wx_pay_success261":
                dataLoaded = false;
                break;
        }
    }


    @Override
    protected void initViews() {
        // fitTitleBar is applied to the title layout only when the status bar is translucent.
        if (isTranslucentStatus()) {
            fitTitleBar(findViewCached(R.id.txt_order_title_layout));
        }
        // The base loading state stays up until the first response switches it.
        showLoading();
        functionTeam = findViewCached(R.id.function_orders_myteam);
        functionOrders = findViewCached(R.id.function_orders_myorders);
        orderLayout = findViewCached(R.id.ll_orders);
        recentlyText = findViewCached(R.id.txt_orders_recently);
        recyclerView = findViewCached(R.id.recyclerView_orders);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout_hot_team);

    }


    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Returns before the paging fields are touched, so a logged-out user never triggers a
        // request, even on pull-to-refresh.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        // A refresh always restarts at page one with ten rows.
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        if (presenter != null) {
            // The presenter is null before initPresenter and after onDestroy, so in either window
            // no request is sent. This tab passes "0" as the order filter.
            presenter.loadMyCommodityOrders(String.valueOf(pageNum), String.valueOf(pageSize), "0", isRefresh);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void initAdapter() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 0, 5);
        MyCommodityOrderBeanViewBinder binder = new MyCommodityOrderBeanViewBinder(getContext(), 1);
        // Three row types share items: the MyCommodityOrderAllStatusModel row that each refresh
        // adds first, the order rows, and the RecyclerEmpty placeholder. The first of these
        // binders is given this fragment.
        adapter.register(MyCommodityOrderAllStatusModel.class, new MyCommodityOrderAllStatusViewBinder(this));
        adapter.register(MyCommodityOrderBean.DataBean.OrderListBean.class, binder);
        adapter.register(RecyclerEmpty.class, new MultiTypeEmptyBinder());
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
                    orderDetailHelper.attach(OrdersFragment.this.getViewContext());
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
        // With the presenter nulled, later loadData calls from events make no request.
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
        if (presenterCreated && !dataLoaded && visibleToUser) {
            loadData(true);
        }
    }

    @Override
    public void showMyCommodityOrders(MyCommodityOrderBean bean, boolean isRefresh) {
        // A refresh clears the old rows and then puts the MyCommodityOrderAllStatusModel row back
        // first, so that row is present on both the data path and the empty path.
        if (isRefresh) {
            dataLoaded = true;
            items.clear();
            adapter.notifyDataSetChanged();
            items.add(new MyCommodityOrderAllStatusModel());

        }
        // Example: a refresh with totalCount 0 leaves items as [status row, RecyclerEmpty] with
        // dataLoaded still true, so this tab does not fetch again by itself until an event clears
        // the flag.
        if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.orderList)) {
            addItems(bean.data.orderList, isRefresh);
            showContent();
            setTotalCount(bean.data.totalCount, 7, isRefresh);
        } else {
            // Paging is turned off and the refresh spinner stopped by hand, because setTotalCount
            // is not called on this path.
            loadingMore = false;
            hasMore = false;
            // The placeholder is appended after whatever rows items already holds.
            items.add(new RecyclerEmpty("暂无订单"));
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            showContent();
        }
    }


    /**
     * Delegates to the base class's showEmpty.
     */
    public void showContent() {
        showEmpty();
    }


    @Override
    public void showProgress(String msg, boolean isCancelable) {
        // Passes the presenter's progress message and cancel flag on to the base showLoadError.
        showLoadError(msg, isCancelable);
    }

    /**
     * Returns null while the fragment is detached; the item-click handler attaches the order
     * helper to this context.
     */
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
