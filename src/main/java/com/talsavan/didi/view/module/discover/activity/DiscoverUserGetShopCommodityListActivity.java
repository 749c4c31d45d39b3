/*
 * Shows a paged list of one shop's commodities and lets the user carry a chosen commodity into the
 * one-key team screen. The shopId from the launch bundle drives loadData, which writes page and
 * shop keys into searchParams for TeamBuyPresenter. showTeamBuy adds the returned items. Tapping
 * an item only records its commodityId. The right title then sends that id with the shop's name,
 * type and id in an event and opens DiscoverOneKeyBuildTeamActivity.
 */
package com.talsavan.didi.view.module.discover.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.SellerOrderFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.presenter.TeamBuyPresenter;
import com.talsavan.didi.view.module.didi.view.TeamBuyView;
import com.talsavan.didi.view.module.discover.itemview.ShopCommodityListViewBinder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.usecase.SellerBlockUseCase;

import timber.log.Timber;

/*商家对应的商品列表*/
public class DiscoverUserGetShopCommodityListActivity extends ListBaseActivity implements TeamBuyView {


    private SwipeRefreshLayout refreshLayout;
    private DidiRecyclerView commodityRecycler;
    private TeamBuyPresenter presenter;
    private ShopCommodityListViewBinder binder;
    private String shopId;
    /**
     * Zero means no item has been tapped yet, and the right title click does nothing while it
     * stays zero.
     */
    private int commodityId;

    public static void start(Context context, String shopId, String shopName, String shopType) {
        launch(context, DiscoverUserGetShopCommodityListActivity.class,
                BundleBuilder.create()
                        .putString("shopId", shopId)
                        .putString("shopType", shopType)
                        .putString("shopName", shopName)
                        .build()
        );
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_get_shop_commodity_list, null);
    }

    @Override
    protected void applyLowProfile() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();

        // This is read once. Without a bundle shopId stays null, and loadData returns without
        // requesting anything.
        if (getLaunchBundle() != null) shopId = getLaunchBundle().getString("shopId");

        refreshLayout = findViewCached(R.id.swipe_refresh_layout);
        commodityRecycler = findViewCached(R.id.recycler_commodity_items);
    }

    @Override
    protected void initListener() {
        getTitleBar().setRightTitleVisibility(true);
        getTitleBar().setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shopName = getLaunchBundle().getString("shopName");
                String shopType = getLaunchBundle().getString("shopType");
                String shopId = getLaunchBundle().getString("shopId");
                // The guard checks the field shopId, while the value put below comes from the
                // bundle read just above.
                if (commodityId == 0 || TextUtils.isEmpty(DiscoverUserGetShopCommodityListActivity.this.shopId) || TextUtils.isEmpty(shopName))
                    return;

                // This is the same searchParams that loadData fills, so the event data also
                // carries pageNum, pageSize and shopId from the last load.
                if (searchParams == null) searchParams = new SearchSellerParams();
                searchParams.put("shopId", String.valueOf(shopId));
                searchParams.put("commodityId", String.valueOf(commodityId));
                searchParams.put("shopName", shopName);
                searchParams.put("shopType", shopType);
                Timber.tag("shoptype");
                Timber.d("DiscoverUserGetShopCommodityListActivity shoptype" + shopType);
                // The event is posted before the team screen is started, with code
                // create_team_get_commodity_info297, which that screen's handler matches.
                EventBusUtil.sendEvent(new Event("create_team_get_commodity_info297", searchParams));
                DiscoverOneKeyBuildTeamActivity.start(getActivityContext());

            }
        });
        RecyclerUtils.setLinearLayout(this, commodityRecycler, 1, 0, 2);

        binder = new ShopCommodityListViewBinder(this, clickListener);
        adapter.register(ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean.class, binder);
        commodityRecycler.setAdapter(adapter);

        initRecyclerView(commodityRecycler, refreshLayout, Constants.Flags.VALUE_TWO);
    }

    @Override
    protected void requestData2() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean refresh) {
        // Without a shopId nothing is requested and the loading state set in applyLowProfile
        // stays.
        if (TextUtils.isEmpty(shopId)) return;

        // A refresh restarts at page 1 with 10 items per page. Otherwise the current pageNum and
        // pageSize are sent unchanged.
        if (refresh) {
            pageNum = 1;
            pageSize = 10;
        }
        if (searchParams == null) searchParams = new SearchSellerParams();
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("shopId", shopId);
        // The presenter is null before initData and after onDestroy, so calls at those times only
        // update searchParams.
        if (presenter != null)
            presenter.loadTeamBuy(searchParams, refresh);
    }

    @Override
    protected void initData() {
        presenter = new TeamBuyPresenter(new SellerBlockUseCase(new SellerOrderFetch()));
        presenter.attachView(this);
        requestData();
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    public void showProgress(String msg, boolean showToast) {
        showLoadError(msg, showToast);
    }

    @Override
    public void showTeamBuy(ShopDetailTeamBuyBean bean, boolean refresh) {
        // Items are added only when totalCount is positive and the list is non-empty. A zero count
        // or an empty or null list goes to showEmpty3.
        if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.shopCommodityList)) {
            addItems(bean.data.shopCommodityList, refresh);
            showContent2();
            setTotalCount(bean.data.totalCount, 7, refresh);
        } else {
            showEmpty3();
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The binder must set an Integer position as the view's tag, or the unboxing cast
            // fails.
            int position = (int) v.getTag();
            // Only the last tapped item's id is kept. Tapping another item replaces it.
            if (items.size() > 0 && position >= 0) {
                commodityId = ((ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean) items.get(position)).commodityId;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped, so later loadData calls find it null and send
        // nothing.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (clickListener != null) clickListener = null;
        if (binder != null) {
            binder.release();
            binder = null;
        }
    }

    public void showLoading() {
        super.showLoading();
    }

    /**
     * This calls the base showEmpty, and showTeamBuy uses it right after adding items.
     */
    public void showContent2() {
        showEmpty();
    }

    /**
     * This calls the base showContent, and showTeamBuy uses it when there are no items.
     */
    public void showEmpty3() {
        showContent();
    }

    public Context getActivityContext() {
        return this;
    }
}
