/*
 * Shows a paged list of workers for one shop, on a given tab. start() opens the page only for a
 * logged-in session. loadData fills the shared searchParams with shop and paging values and asks
 * MinisterListPresenter for a page, which comes back through showMinisters. Tapping a row's action
 * fills contactParams and asks a lazily created ContactPresenter for contact details, whose
 * callback dials or redraws that row. Tapping a row itself fills sellerParams and opens the card
 * details page.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.remote.SellerParamsQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.ContactPresenter;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.presenter.MinisterListPresenter;
import com.talsavan.didi.view.module.didi.view.MinistersListView;
import com.talsavan.didi.view.module.didi.itemview.UserToMinisterViewBinder;
import com.talsavan.didi.view.module.seller.presenter.MyGoldPresenter;
import com.talsavan.didi.view.module.seller.activity.SellerMarketerCardDetailsActivity;
import com.talsavan.didi.view.module.seller.view.UserGoldView;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.AccountTask;
import com.talsavan.domian.usecase.SellerOrderSearchUseCase;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetMinisterBean;
import com.talsavan.domian.bean.UserGetMyGoldBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;

/**
 * 滴滴用户获取我想要的小导购列表页面
 */
public class DidiUserGetMarketerListActivity extends ListBaseActivity implements MinistersListView,
    UserGoldView {

    /**
     * Starts at -1, but initViews overwrites it from the launch extras and gets 0 when the key is
     * missing. loadData requests only when it is above 0, so a page opened without a shop id sends
     * no list request.
     */
    private int shopId = -1;
    /**
     * Tab index from the launcher. It is passed to the row binder, and when it is 2 a blank first
     * row is added on the first page.
     */
    private int type;
    private MinisterListPresenter ministerPresenter;
    private UserToMinisterViewBinder ministerViewBinder;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DidiRecyclerView recyclerView;
    private SearchSellerParams sellerParams;
    private SearchSellerParams contactParams;
    private ContactPresenter callHelper;
    private MyGoldPresenter sellerPresenter;

    /**
     * A logged-in session opens the list with shopId and tab as bundle extras. Otherwise only the
     * login page is opened, and this method does not open the list afterwards.
     */
    public static void start(Context context, int shopId, int tab) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Bundle bundle = BundleBuilder.create()
                .putInt("shopId", shopId)
                .putInt("type", tab)
                .build();
            ActivityNavigator.getInstance().launch(context, DidiUserGetMarketerListActivity.class,
                bundle);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_work_ministers, null);
    }

    @Override
    protected void requestData2() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isFirst) {
        // A first load restarts paging at page 1 with 10 rows per page. Later loads send the
        // inherited pageNum and pageSize as they stand.
        if (isFirst) {
            pageNum = 1;
            pageSize = 10;
        }
        // No request goes out until initData has built the presenter and a positive shopId is
        // known. searchParams is created once and these three keys are overwritten on each call,
        // so any other keys already in it stay.
        if (ministerPresenter != null && shopId > 0) {
            if (searchParams == null) {
                searchParams = new SearchSellerParams();
            }
            searchParams.put("shopId",
                String.valueOf(shopId));
            searchParams.put("pageNum",
                String.valueOf(pageNum));
            searchParams.put("pageSize",
                String.valueOf(pageSize));
            ministerPresenter.loadMinister(searchParams, isFirst);
        }
    }

    @Override
    protected void initViews() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        // Launch-bundle values win and intent extras are only a fallback. Either source yields 0
        // for an absent key.
        if (getLaunchBundle() != null) {
            this.shopId = getLaunchBundle().getInt("shopId", 0);
            this.type = getLaunchBundle().getInt("type", 0);
        } else {
            this.shopId = getIntent().getIntExtra("shopId", 0);
            this.type = getIntent().getIntExtra("type", 0);
        }

        recyclerView = findViewById(R.id.recycler_minister);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 1);
        // The binder gets the tab so rows can draw per tab. It must exist before the two listeners
        // below are set on it.
        ministerViewBinder = new UserToMinisterViewBinder(this, type);
        // Maps the worker bean class to this binder, so the adapter can draw each worker held in
        // items.
        adapter.register(UserGetMinisterBean.DataBean.WorkerListBean.class, ministerViewBinder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        ministerViewBinder.setActionListener(new UserToMinisterViewBinder.OnMinisterActionListener() {
            @Override
            public void onAction(View view, int position, int telStyle) {
                // position is used as an index into items, which on tab 2 also holds the blank
                // first row.
                UserGetMinisterBean.DataBean.WorkerListBean bean = (UserGetMinisterBean.DataBean.WorkerListBean) items
                    .get(position);
                if (contactParams == null) {
                    contactParams = new SearchSellerParams();
                }
                // The contact query has its own params, apart from the list's paging params, so
                // its keys never reach a list request.
                contactParams.clear();
                contactParams.put("shopId", String.valueOf(bean.shopId));
                contactParams.put("workerId", String.valueOf(bean.workerId));
                contactParams.put("promotionType", String.valueOf(bean.promotionType));
                // type is always sent as 1 here, whatever the page's own tab is.
                contactParams.put("type", "1");
                contactParams.put("telStyle", String.valueOf(telStyle));
                // The tapped position is handed on so the contact callback can update that same
                // row.
                initFooter(position);
            }
        });
        ministerViewBinder.setClickListener(new UserToMinisterViewBinder.OnMinisterClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String shopId = searchParams.urlParamsMap.get("shopId");
                String workerId = searchParams.urlParamsMap.get("workerId");
                if (TextUtils.isEmpty(shopId) && TextUtils.isEmpty(workerId)) {
                    UserGetMinisterBean.DataBean.WorkerListBean bean = (UserGetMinisterBean.DataBean.WorkerListBean) items
                        .get(position);
                    if (sellerParams == null) {
                        sellerParams = new SearchSellerParams();
                    }
                    // sellerParams is cleared and refilled from the tapped row, so the card
                    // details page gets only this worker's shop, worker, promotion type and the
                    // two image flags.
                    sellerParams.clear();
                    sellerParams.put("promotionType", String.valueOf(bean.promotionType));
                    sellerParams.put("shopId", String.valueOf(bean.shopId));
                    sellerParams.put("workerId", String.valueOf(bean.workerId));
                    sellerParams.put("IfWeiXinImage", String.valueOf(bean.IfWeiXinImage));
                    sellerParams.put("IfXiaoXinImage", String.valueOf(bean.IfXiaoXinImage));
                    SellerMarketerCardDetailsActivity.launch(getActivityContext(), sellerParams);
                }
            }
        });
    }

    /**
     * One ContactPresenter is created and attached on the first tap, then reused for later taps.
     * onPause dismisses its dialogs and onDestroy releases it.
     */
    private void initFooter(final int position) {
        if (callHelper == null) {
            callHelper = ContactPresenter.newInstance();
            callHelper.attach(this);
        }
        // The lookup uses contactParams as the action listener filled them just before, so it must
        // run after those puts.
        callHelper.queryTel(contactParams);
        // The callback captures this tap's position, so a dial or image result acts on the row
        // that was tapped.
        callHelper.setCallback(new ContactPresenter.ContactCallback() {
            @Override
            public void dialMobile(String phoneNum) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }

            @Override
            public void showXiaoxinImage(String url) {
                UserGetMinisterBean.DataBean.WorkerListBean bean = (UserGetMinisterBean.DataBean.WorkerListBean) items
                    .get(position);
                // Setting promotionType to 1 and redrawing only this row lets the binder show the
                // changed row without reloading the list.
                bean.promotionType = 1;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void showWeixinImage(String url) {
                UserGetMinisterBean.DataBean.WorkerListBean bean = (UserGetMinisterBean.DataBean.WorkerListBean) items
                    .get(position);
                bean.promotionType = 1;
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Both presenters get this view before requestData runs, because loadData skips the
        // request while ministerPresenter is null.
        ministerPresenter = new MinisterListPresenter(
            new SellerOrderSearchUseCase(new SellerParamsQuery()));
        ministerPresenter.setView(this);
        sellerPresenter = new MyGoldPresenter(new AccountTask(new SellerInfoApi()));
        sellerPresenter.setView(this);
        requestData();
    }

    @Override
    protected void onDestroy() {
        // The binder, list presenter and contact helper are detached or released and then nulled,
        // so later null checks elsewhere treat them as gone.
        super.onDestroy();
        if (ministerViewBinder != null) {
            ministerViewBinder.detach();
            ministerViewBinder = null;
        }
        if (ministerPresenter != null) {
            ministerPresenter.detach();
            ministerPresenter = null;
        }
        if (callHelper != null) {
            callHelper.release();
            callHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callHelper != null) {
            callHelper.dismissDialogs();
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMinisters(UserGetMinisterBean bean, boolean isFirst) {
        // A first page replaces the list: items are cleared and the adapter is notified right
        // away, even if the new page turns out to be empty.
        if (isFirst) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        if (bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.workerList)) {
            // On tab 2 an empty bean is put at index 0 of the first page, so 10 workers from the
            // server become 11 rows. This happens only when the server list is non-empty.
            if (type == 2 && isFirst) {
                bean.data.workerList.add(0, new UserGetMinisterBean.DataBean.WorkerListBean());
            }
            addItems(bean.data.workerList, isFirst);
            hideLoading();
            setTotalCount(bean.data.totalCount, 7, isFirst);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    public void showEmptyView() {
        showContent();
    }

    /**
     * Messages sent here are shown through showLoadError with the same first-page flag.
     */
    @Override
    public void showProgress(String message, boolean isFirst) {
        showLoadError(message, isFirst);
    }

    /**
     * Copies the returned gold into the cached session user info and saves it back, so later reads
     * of the session get the new value.
     */
    @Override
    public void showMyGold(UserGetMyGoldBean bean) {
        UserHomePageDetailBean userHomePageDetailBean = SessionManager.getInstance().getUserInfo();
        userHomePageDetailBean.data.myGold = bean.data.gold;
        SessionManager.getInstance().saveUserInfo(userHomePageDetailBean);
    }

    public Context getActivityContext() {
        return this;
    }

}
