/*
 * Lists voucher orders in a pull-to-refresh list. initData builds a VoucherOrderPresenter over a
 * ShopInfoUseCase and requests the orders. Results arrive in showVoucherOrders and failures in
 * showError, and both stop the refresh spinner. Pulling down repeats the same request when the
 * network is reachable.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.NoArgFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.VoucherOrderPresenter;
import com.talsavan.didi.view.module.didi.view.VoucherOrderListView;
import com.talsavan.didi.view.module.didi.itemview.VoucherOrderListViewBinder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.ShopInfoUseCase;
import com.talsavan.domian.bean.VoucherOrderListBean;
import com.zhouyou.http.utils.Utils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class UserVoucherOrderListActivity extends BaseActivity implements VoucherOrderListView {
    private DidiRecyclerView voucherRecycler;
    private MultiTypeAdapter adapter;
    private Items vouchers;
    private VoucherOrderPresenter presenter;
    private SwipeRefreshLayout refreshLayout;

    public static void start(Context context) {
        // Launches with no bundle; nothing in this activity reads launch arguments.
        ActivityNavigator.getInstance().launch(context, UserVoucherOrderListActivity.class, null);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_voucher_orderlist, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        showLoading();
        initStatusBar();
        voucherRecycler = findViewCached(R.id.recycler_voucher_orderlist);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, voucherRecycler, 1,0, 1);
        vouchers = new Items();
        // The adapter starts without items; showVoucherOrders attaches the vouchers list with
        // setItems once data arrives.
        adapter = new MultiTypeAdapter();
        adapter.register(VoucherOrderListBean.DataBean.VoucherListBean.class, new VoucherOrderListViewBinder(this));
        voucherRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline no request is made, so the spinner is stopped here and a toast is
                // shown; otherwise the result or error callback stops it.
                if(!Utils.isNetworkAvailable(getContext2())){
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                }else {
                    requestData();
                }

            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // Pull-to-refresh is only allowed while item 0 is fully visible; any other first
                // position, including RecyclerView.NO_POSITION (-1) when no item is fully visible,
                // counts as scrolled. The cast requires the recycler's layout manager to be a
                // LinearLayoutManager.
                if (voucherRecycler == null) return false;
                return ((LinearLayoutManager)voucherRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0;
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before requestData, which skips the fetch while it is null.
        presenter = new VoucherOrderPresenter(new ShopInfoUseCase(new NoArgFetch()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        if (null != presenter)
            presenter.fetchVoucherOrder(true);
    }

    @Override
    public void showVoucherOrders(VoucherOrderListBean bean,boolean isRefresh) {
        if (isRefresh){
            refreshLayout.setRefreshing(false);
            vouchers.clear();
            adapter.notifyDataSetChanged();
        }
        if (ListUtils.isListEmptyOrNull(bean.data.voucherList)) {
            showContent();
            return;
        }
        vouchers.addAll(bean.data.voucherList);
        adapter.setItems(vouchers);
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showError(String errorMsg) {
        // Stopping the spinner here keeps the pull indicator from staying on after a failed
        // refresh.
        refreshLayout.setRefreshing(false);
        showError2(errorMsg);
    }

    /**
     * Returns the activity itself for use inside the anonymous refresh listener, where this refers
     * to the listener.
     */
    public Context getContext2() {
        return this;
    }
}
