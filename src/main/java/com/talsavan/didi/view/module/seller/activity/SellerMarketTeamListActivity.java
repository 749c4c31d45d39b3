package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.SellerListApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.activity.DidiJoinOrShareExistTeamActivity;
import com.talsavan.didi.view.module.didi.presenter.CommodityOrderPresenter;
import com.talsavan.didi.view.module.didi.view.MinisterTeamOrderView;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.itemview.SellerAboutMarketTeamViewBinder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.GetCommodityTeamOrderByMinisterIdListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerListUseCase2;

/**
 * 关于某导购的正在组队列表: the team orders of one marketer (workerId) of one shop, page by page.
 */
public class SellerMarketTeamListActivity extends ListBaseActivity implements MinisterTeamOrderView {

    private int workerId;
    private int shopId;
    private CommodityOrderPresenter presenter;
    private SellerAboutMarketTeamViewBinder teamBinder;
    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One params object is reused for every page; each load overwrites all four keys.
     */
    private final SearchSellerParams listParams = new SearchSellerParams();

    public static void launch(Context context, int workerId, int shopId) {
        ActivityNavigator.getInstance().launch(context, SellerMarketTeamListActivity.class,
                BundleBuilder.create().putInt("workerId", workerId).putInt("shopId", shopId).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellerx_activity_list, null);
    }

    @Override
    protected void initViews() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        workerId = getIntent2().getInt("workerId");
        shopId = getIntent2().getInt("shopId");
        recyclerView = findViewCached(R.id.sellerx_recycler);
        swipeRefreshLayout = findViewCached(R.id.sellerx_swipe_refresh);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 1);
        teamBinder = new SellerAboutMarketTeamViewBinder(this);
        adapter.register(GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean.class, teamBinder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        teamBinder.setTeamClickListener(new SellerAboutMarketTeamViewBinder.OnTeamClickListener() {
            @Override
            public void onTeamClick(int position) {
                // Joining a team needs a login, so guests are sent to the login screen first.
                if (!SessionManager.getInstance().isLoggedIn()) {
                    LoginActivity2.start(SellerMarketTeamListActivity.this);
                    return;
                }
                // position indexes items, which holds only team order rows.
                GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean bean =
                        (GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean) items.get(position);
                SearchSellerParams sellerParams = new SearchSellerParams();
                // shopId is taken from the row, not from this screen's shopId.
                sellerParams.put("shopId", String.valueOf(bean.shopId));
                sellerParams.put("commodityId", String.valueOf(bean.commodityId));
                sellerParams.put("operateType", "3");
                sellerParams.put("payOperateType", "1");
                sellerParams.put("teamId", String.valueOf(bean.teamId));
                DidiJoinOrShareExistTeamActivity.start(SellerMarketTeamListActivity.this, sellerParams);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new CommodityOrderPresenter(new SellerListUseCase2(new SellerListApi()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean refresh) {
        if (refresh) {
            // A refresh restarts at page 1; a load-more keeps the current pageNum.
            pageNum = 1;
        }
        listParams.put("shopId", String.valueOf(shopId));
        // workerId is sent under the key ministerId.
        listParams.put("ministerId", String.valueOf(workerId));
        listParams.put("pageNum", String.valueOf(pageNum));
        listParams.put("pageSize", String.valueOf(pageSize));
        // presenter is created in initData; until then a load does nothing.
        if (presenter != null) {
            presenter.loadCommodityOrders(listParams, refresh);
        }
    }

    /** The presenter hands over its refresh flag as the second argument. */
    @Override
    public void showMinisterTeamOrders(GetCommodityTeamOrderByMinisterIdListBean bean, boolean refresh) {
        if (bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.list)) {
            showEmpty();
            // refresh picks between replacing the rows and appending this page.
            addItems(bean.data.list, refresh);
            // The server's totalCount, not the page size, is passed as the total.
            setTotalCount(bean.data.totalCount, pageSize, refresh);
        } else if (refresh) {
            // An empty refresh clears stale rows and shows the empty content.
            items.clear();
            adapter.notifyDataSetChanged();
            showContent();
        } else {
            // An empty later page keeps the rows and sets the total to the rows held, e.g. 40.
            setTotalCount(items.size(), pageSize, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null if the screen closes before initData has run.
            presenter.detach();
        }
    }
}
