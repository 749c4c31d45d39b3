/*
 * Shows a paged list of one shop's service items, with a "报错" title action that opens
 * FeedBackActivity. The shop id comes from the launch bundle. initData wires SItemsListPresenter
 * and loads page 1, and the presenter answers through showSItems. The state helpers behave as
 * their bodies show: hideLoading calls showLoading, getContext calls showEmpty, and showEmpty2
 * calls showContent.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.UserServiceItemsListQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.presenter.SItemsListPresenter;
import com.talsavan.didi.view.module.didi.view.SItemsListView;
import com.talsavan.didi.view.module.mine.activity.FeedBackActivity;
import com.talsavan.didi.view.module.seller.itemview.GetSItemsListBeanViewBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerStatusTask;

public class SellerServiceItemsListActivity extends ListBaseActivity implements SItemsListView {

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_service_items_list, null);
    }

    public static void start(Context context, String shopId) {
        Bundle bundle = BundleBuilder.create()
                .putString("shopId", shopId)
                .build();
        launch(context, SellerServiceItemsListActivity.class, bundle);
    }

    @BindView(R.id.recycler_service_list)
    RecyclerView mRecyclerServiceList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder unbinder;

    @Override
    protected void applyLowProfile() {
        // Binding happens first so the annotated fields exist before initListener uses them. The
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // hideLoading calls showLoading, so the screen starts in the loading state.
        hideLoading();
        initTitleFromActivity();
        setRightTitle("报错");
        initStatusBar();

        // Without a bundle, shopId stays null and loadData sends nothing.
        if (getLaunchBundle() != null)
            shopId = getLaunchBundle().getString("shopId");
    }

    private String shopId;

    @Override
    protected void initListener() {

        setRightTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.start(getActivityContext(), "");
            }
        });

        RecyclerUtils.setLinearLayout(getActivityContext(), mRecyclerServiceList, 1, 0, 1);
        adapter.register(GetSItemsListBean.DataBean.SItemsBean.class, new GetSItemsListBeanViewBinder());
        mRecyclerServiceList.setAdapter(adapter);
        // The base class receives the list and refresh views so it can drive refresh and paging
        // through requestData2 and loadData.
        initRecyclerView(mRecyclerServiceList, mSwipeRefreshLayout, Constants.Flags.VALUE_ONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private SItemsListPresenter sellerItemsPresenter;

    @Override
    protected void initData() {
        sellerItemsPresenter = new SItemsListPresenter(new SellerStatusTask(new UserServiceItemsListQuery()));
        sellerItemsPresenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        // The first load and requestData2 both restart at page 1.
        loadData(true);
    }

    @Override
    protected void requestData2() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean clear) {
        // With no shop id, no request is made.
        if (TextUtils.isEmpty(shopId))
            return;

        if (searchParams == null)
            searchParams = new SearchSellerParams();

        // A clear request restarts at page 1 with 10 rows; otherwise the current pageNum and
        // pageSize are sent.
        if (clear) {
            pageNum = 1;
            pageSize = 10;
        }

        searchParams.put("shopId", shopId);
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));

        if (sellerItemsPresenter != null)
            sellerItemsPresenter.loadSItems(searchParams, clear);
    }

    @Override
    public void showSItems(GetSItemsListBean data, boolean clear) {
        if (clear) {
            items.clear();
            adapter.notifyDataSetChanged();
        }

        // A zero total or an empty page ends in showEmpty2, which shows the content state. A
        // non-empty page adds its rows, calls getContext (which shows the empty state) and then
        // passes the total along.
        if (data.data.totalCount > 0) {
            if (ListUtils.isListEmptyOrNull(data.data.sItems)) {
                showEmpty2();
            } else {
                addItems(data.data.sItems, clear);
                getContext();
                setTotalCount(data.data.totalCount, 10, clear);
            }
        } else {
            showEmpty2();
        }
    }

    public void hideLoading() {
        showLoading();
    }

    @Override
    public void showProgress(String tips, boolean clear) {
        showLoadError(tips, clear);
    }

    public void getContext() {
        showEmpty();//显示空
    }

    public void showEmpty2() {
        showContent();
    }

    public Context getActivityContext() {
        return this;
    }
}
