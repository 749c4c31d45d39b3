/*
 * Shows a paged list of the shop's withdrawal records, filtered by a status string given at
 * launch. start puts the status into the launch bundle, applyLowProfile finds the list views and
 * reads it back, initListener registers a row binder and hooks up refresh and paging, and initData
 * creates the presenter and asks for page one. Every load goes through loadData, which fills the
 * shared searchParams with shop id, page, size and status; the presenter answers through
 * showWithdrawRecordList. The presenter is released in onDestroy.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.SellerPromoFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.seller.presenter.ShopWithdrawRecordPresenter;
import com.talsavan.didi.view.module.seller.view.WithdrawRecordListView;
import com.talsavan.didi.view.module.seller.itemview.SellerIncomeBalanceDetailsViewBinder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.SellerSearchTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetWithdrawRecordListBean;

/**
 * Seller收入明细
 */

public class SellerWithdrawBalanceDetailsActivity extends ListBaseActivity implements WithdrawRecordListView {


    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Replaced by the launch bundle's value in applyLowProfile, then sent as the "status" request
     * parameter on every load.
     */
    private String status = "0";
    /**
     * The caller's status travels under the "status" key that applyLowProfile reads back.
     */
    public static void start(Context context, String status) {
        Bundle bundle = BundleBuilder.create().putString("status", status).build();
        launch(context, SellerWithdrawBalanceDetailsActivity.class, bundle);
    }


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_balance, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_balances);
        status = getLaunchBundle().getString("status");
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1,0, 1);
        // Each WithdrawListBean in items is drawn by SellerIncomeBalanceDetailsViewBinder; rows of
        // any other class have no binder registered here.
        adapter.register(ShopGetWithdrawRecordListBean.DataBean.WithdrawListBean.class,
                new SellerIncomeBalanceDetailsViewBinder(this));
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_TWO);

    }

    /**
     * Nulled after release in onDestroy, so the null check in loadData skips any request made
     * after that.
     */
    private ShopWithdrawRecordPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @Override
    protected void initData() {
        presenter = new ShopWithdrawRecordPresenter(new SellerSearchTask(new SellerPromoFetch()));
        presenter.setView(this);
        // The first load has clear set, so it starts at page one.
        requestData();
    }

    @Override
    protected void requestData2() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean clear) {
        // Created once and reused; each call overwrites the same four keys instead of adding new
        // ones.
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        // A clearing load restarts at page 1 with 10 rows; otherwise the current pageNum and
        // pageSize are sent unchanged.
        if (clear){
            pageNum = 1;
            pageSize = 10;
        }
        searchParams.put("shopId",String.valueOf(SessionManager.getInstance().getShopId()));
        searchParams.put("pageNum",String.valueOf(pageNum));
        searchParams.put("pageSize",String.valueOf(pageSize));
        searchParams.put("status", status);
        if (presenter != null){
            presenter.loadWithdrawRecords(searchParams, clear);
        }
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    public void showWithdrawRecordList(ShopGetWithdrawRecordListBean bean, boolean clear) {
        // On a clearing load the old rows are dropped and the adapter redrawn before any new rows
        // are added.
        if (clear){
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Rows are added only when the server reports a positive total and a non-empty list; for
        // example, totalCount 5 with an empty withdrawList takes the else branch.
        if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.withdrawList)){
            addItems(bean.data.withdrawList, clear);
            hideLoading();
            // The 10 matches the page size that loadData sets for a clearing load.
            setTotalCount(bean.data.totalCount, 10, clear);
        }else {
            getContext2();
        }
    }

    public void hideLoading() {
        showEmpty();
    }

    public void getContext2() {
        showContent();
    }

    @Override
    public void showProgress(String msg, boolean type) {
        showLoadError(msg,type);
    }
}
