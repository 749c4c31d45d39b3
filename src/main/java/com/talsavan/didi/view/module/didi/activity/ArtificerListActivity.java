package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.SellerRankApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.contact.ContactPresenter;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.itemview.ArtficerListViewBinder;
import com.talsavan.didi.view.module.didi.itemview.UserToMinisterViewBinder;
import com.talsavan.didi.view.module.didi.presenter.ArtificerListPresenter;
import com.talsavan.didi.view.module.didi.view.ArtificerListView;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.ArtficerListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerPrivBTask;

/**
 * 店铺的匠人列表: opened with the shop's params (shopId, sortType, shopName); a row opens the
 * artificer's detail, its icons ask for the WeChat, XiaoXin or phone contact.
 */
public class ArtificerListActivity extends ListBaseActivity implements ArtificerListView {

    private ArtificerListPresenter presenter;
    private ArtficerListViewBinder binder;
    private ContactPresenter contactHelper;
    private SearchSellerParams contactParams;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DidiRecyclerView recyclerView;

    public static void start(Context context, SearchSellerParams params) {
        ActivityNavigator.getInstance().launch(context, ArtificerListActivity.class, params);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_refresh_list, null);
    }

    @Override
    protected void initViews() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        // Empty params stand in when the screen was started without any, so later puts still work.
        searchParams = getSearchParams() != null ? getSearchParams() : new SearchSellerParams();
        // The title changes only when a shop name came with the params.
        if (!TextUtils.isEmpty(searchParams.urlParamsMap.get("shopName"))) {
            setTitleText(searchParams.urlParamsMap.get("shopName"));
        }
        recyclerView = findViewCached(R.id.recycler_didi_list);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 1);
        binder = new ArtficerListViewBinder(this);
        adapter.register(ArtficerListBean.DataBean.WorkerListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        binder.setActionListener(new ArtficerListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as the index into items. This list has no header
                // rows.
                ArtficerListBean.DataBean.WorkerListBean bean = (ArtficerListBean.DataBean.WorkerListBean) items.get(position);
                ArtificerDetailActivity.start(ArtificerListActivity.this, bean.shopId, bean.workerId);
            }
        });
        binder.setMinisterActionListener(new UserToMinisterViewBinder.OnMinisterActionListener() {
            @Override
            public void onAction(View v, int position, int action) {
                queryContact(position, action);
            }
        });
    }

    /** Contact of a worker (user type "2"); telStyle is the icon: 1 WeChat, 2 XiaoXin, 3 phone. */
    private void queryContact(final int position, int telStyle) {
        ArtficerListBean.DataBean.WorkerListBean bean = (ArtficerListBean.DataBean.WorkerListBean) items.get(position);
        if (contactParams == null) {
            contactParams = new SearchSellerParams();
        }
        // The params object is reused across taps. Clearing it means no key from an earlier query
        // is left behind.
        contactParams.clear();
        contactParams.put("shopId", String.valueOf(bean.shopId));
        contactParams.put("workerId", String.valueOf(bean.workerId));
        // "2" is the user type for a worker.
        contactParams.put("type", "2");
        contactParams.put("telStyle", String.valueOf(telStyle));
        // The helper is created and attached once, on the first tap.
        if (contactHelper == null) {
            contactHelper = ContactPresenter.newInstance();
            contactHelper.attach(this);
        }
        // The callback is replaced on each query, so the result goes to the row of the latest tap.
        contactHelper.setCallback(new ContactPresenter.ContactCallback() {
            @Override
            public void dialMobile(String phoneNum) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
                unlocked(position);
            }

            @Override
            public void showXiaoxinImage(String url) {
                // Each outcome marks the row as unlocked.
                unlocked(position);
            }

            @Override
            public void showWeixinImage(String url) {
                unlocked(position);
            }
        });
        contactHelper.queryTel(contactParams);
    }

    // A contact once paid for shows the plain icons from then on.
    private void unlocked(int position) {
        ((ArtficerListBean.DataBean.WorkerListBean) items.get(position)).ifDeblocking = 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void initData() {
        presenter = new ArtificerListPresenter(new SellerPrivBTask(new SellerRankApi()));
        presenter.setView(this);
        // The first page loads as soon as the screen starts.
        loadData(true);
    }

    @Override
    public void requestData() {
        // A retry reloads from page 1.
        loadData(true);
    }

    @Override
    protected void loadData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }
        // searchParams still holds the shop filters from launch. Only the page keys change between
        // loads.
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        if (presenter != null) {
            presenter.loadArtificers(searchParams, refresh);
        }
    }

    @Override
    public void showArtificerList(ArtficerListBean listBean, boolean refresh) {
        showEmpty();
        // addItems appends: a first page replaces the rows
        if (refresh) {
            items.clear();
        }
        if (listBean.data != null && !ListUtils.isListEmptyOrNull(listBean.data.workerList)) {
            // The new rows append after any rows already in the list.
            addItems(listBean.data.workerList, refresh);
            setTotalCount(listBean.data.totalCount, pageSize, refresh);
        } else if (refresh) {
            // An empty first page still drops the footer and refreshes the now-empty list. A total
            // of 0 ends paging, and showContent hides the layer.
            addItems(null, true);
            setTotalCount(0, pageSize, true);
            showContent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (contactHelper != null) {
            // Contact dialogs are closed whenever the screen leaves the foreground.
            contactHelper.dismissDialogs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        binder.release();
        if (contactHelper != null) {
            contactHelper.release();
            // The helper is cleared so that a later call finds none.
            contactHelper = null;
        }
    }
}
