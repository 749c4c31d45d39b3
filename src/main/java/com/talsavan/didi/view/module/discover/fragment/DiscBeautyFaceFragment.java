/*
 * Shows a paged two-column grid of workers sorted by sortType "1" for the current city, as one tab
 * inside DiscBeautyListFragment. A first page is requested only when three flags agree: the view
 * is initialised (isInitView, set in initPresenter), the tab is visible (isVisible, set from
 * setUserVisibleHint) and no load is outstanding (isFirstLoad false). loadData builds the query
 * and hands it to WorkerListPresenter, which calls back into showWokerList. EventBus events for
 * login changes, city changes and VIP changes clear isFirstLoad so the next gate check reloads.
 * Tapping a worker opens its detail page only for a logged-in VIP user; otherwise it opens login
 * or an invite dialog.
 */
package com.talsavan.didi.view.module.discover.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.data.remote.DiscoverWorkerListQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.model.RecyclerStateFoot2;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.view.module.discover.callback.DiscoverWokerListView;
import com.talsavan.didi.view.module.discover.itemview.DiscoverWokerFaceListBeanViewBinder31;
import com.talsavan.didi.view.module.discover.presenter.WorkerListPresenter;
import com.talsavan.didi.view.module.mine.activity.InviteFriendActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;
import com.talsavan.domian.bean.DiscoverWokerListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerProfileUseCase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DiscBeautyFaceFragment extends ListBaseFragment implements DiscoverWokerListView {

    /**
     * Binds each worker bean to a grid cell and reports taps; released and cleared in onDestroy.
     */
    DiscoverWokerFaceListBeanViewBinder31 faceBinder;

    /**
     * Built lazily on the first showPushDialog call and reused afterwards, so its text and
     * listeners are set only once.
     */
    private TDialog dialog;

    /**
     * Set in initPresenter and nulled in onDestroy; loadData skips the request while it is null.
     */
    private WorkerListPresenter presenter;

    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Becomes true only once initPresenter has run, so visibility changes before that cannot
     * trigger a load.
     */
    boolean isInitView = false;

    /**
     * True once a first-page request has been issued or a refreshed page arrived; cleared by the
     * login, city and VIP events and by showEmpty so that loadIfReady will fetch again.
     */
    boolean isFirstLoad = false;

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean isVisible = false;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_disc_beauty_face, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Releases the presenter, binder and dialog after the base teardown; each is nulled so later
     * calls see them as gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first stops the presenter from calling back into this fragment after it is
        // destroyed.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (faceBinder != null) {
            faceBinder.release();
            faceBinder = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * All four login states are handled the same way: only the load flag is cleared, and the
     * reload waits for the next loadIfReady call, such as the tab becoming visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(IMLoginEvent event) {
        switch (event) {
            case LOGIN_OK:
            case LOGIN_OUT:
            case LOGIN_TOKEN_INVALID:
            case LOGIN_SERVER_OUT:
                Timber.tag("login");
                Timber.d("DiscBeautyFaceFragment receive LOGIN_CHANGE");
                isFirstLoad = false;
                break;
            default:
                break;
        }
    }

    /**
     * Handles app-wide events by their string code; unknown codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event event) {
        switch (event.getCode()) {
            // Clears the flag and shows the loading state without requesting data here, so the
            // reload happens on a later loadIfReady call.
            case "cityChange256":
                isFirstLoad = false;
                showLoading();
                Timber.tag("city");
                Timber.d("DiscBeautyFaceFragment  获取到了city的改变信息");
                break;

            // Unlike the city change, a VIP change reloads at once if the view is initialised and
            // visible.
            case "user_info_vip_change264":
                isFirstLoad = false;
                loadIfReady();
                break;

            default:
                break;
        }
    }

    public Context getViewContext() {
        return getContext();
    }

    /**
     * Order matters: the views must be found before setupRecyclerView, and the binder must exist
     * before it is registered with the adapter.
     */
    @Override
    protected void initViews() {
        showLoading();
        recyclerView = findViewCached(R.id.recycler_face);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);

        faceBinder = new DiscoverWokerFaceListBeanViewBinder31(this);
        setupRecyclerView();
        adapter.register(DiscoverWokerListBean.DataBean.WokerListBean.class, faceBinder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_ONE);
        faceBinder.setClickListener(new DiscoverWokerFaceListBeanViewBinder31.OnWorkerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Gates detail access twice: users who are not logged in go to login, logged-in
                // users who are not VIP get the invite dialog, and only VIP users open the detail
                // page.
                if (SessionManager.getInstance().isLoggedIn()) {
                    if (SessionManager.getInstance().isVip()){
                        // The cast relies on the clicked position holding a worker bean, which is
                        // the only type registered with this binder.
                        DiscoverWokerListBean.DataBean.WokerListBean workerData = (DiscoverWokerListBean.DataBean.WokerListBean) items.get(position);
                        ArtificerDetailActivity.start(getViewContext(), workerData.shopId, workerData.wokerId);
                    } else {
                        showPushDialog();
                    }
                } else {
                    LoginActivity2.start(getViewContext());
                }
            }
        });

    }

    /**
     * Shows a centred dialog sized to 80% of the screen width and 88% of its height; touching
     * outside does not close it, but Back does.
     */
    public void showPushDialog() {
        if (dialog == null) {
            dialog = new TDialog.Builder(getChildFragmentManager())
                    .setLayoutRes(R.layout.dialog_user_tips_layout)
                    .setScreenWidthAspect(getActivity(), .8f)
                    .setScreenHeightAspect(getActivity(), .88f)
                    .setGravity(Gravity.CENTER)
                    .setTag("showPushCommodityDialog")
                    .setDimAmount(0.6f)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setText(R.id.dialog_txt_notice1, "系统检测到您还不是VIP会员\n邀请好友，免费领取VIP\n开启海量技师相册\n");
                            viewHolder.setText(R.id.dialog_txt_confirm, "领取VIP");
                        }
                    })
                    .addOnClickListener(new int[]{R.id.dialog_txt_confirm, R.id.dialog_txt_cancel})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                // Confirm opens the invite-friends screen and then closes the
                                // dialog; cancel only closes it.
                                case R.id.dialog_txt_confirm:
                                    InviteFriendActivity.launch(getViewContext());
                                    tDialog.dismiss();
                                    break;

                                case R.id.dialog_txt_cancel:
                                    tDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();

        }
        dialog.show();
    }

    /**
     * Pull-to-refresh always restarts from page one.
     */
    @Override
    protected void onRefresh() {
        loadData(true);
    }

    /**
     * Builds the query map and asks the presenter for a page, replacing the list when refresh is
     * true.
     */
    @Override
    protected void loadData(boolean refresh) {
        // With no city name the request is skipped before isFirstLoad is set, so a later
        // loadIfReady call retries once a location is known.
        if (TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            Timber.tag("city");
            Timber.d("没有获取到城市定位 不去请求颜值数据");
            return;
        }
        // Set before the response arrives so that repeated visibility or VIP events do not issue
        // duplicate first-page requests.
        isFirstLoad = true;

        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }

        // A refresh resets paging to page 1 with 10 items; otherwise the pageNum and pageSize
        // currently held by the base class are sent.
        if (refresh) {
            pageNum = 1;
            pageSize = 10;
        }

        searchParams.put("sortType", "1");
        // The old city entry is removed before the current name is put, so a reused searchParams
        // never carries a stale city.
        searchParams.urlParamsMap.remove("city");
        searchParams.put("city", LocationHelper.getInstance().getCityName());
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        if (presenter != null) {
            presenter.loadWorkers(searchParams, refresh);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Creates the presenter chain down to DiscoverWorkerListQuery, marks the view as initialised
     * and then tries the first load, which runs only if the tab is already visible.
     */
    @Override
    protected void initPresenter() {
        presenter = new WorkerListPresenter(new SellerProfileUseCase(new DiscoverWorkerListQuery()));
        presenter.setView(this);

        isInitView = true;
        loadIfReady();
    }

    /**
     * Each visibility change re-evaluates the load gate; hiding the tab never loads, because
     * loadIfReady needs isVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }

        loadIfReady();

        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());
    }

    /**
     * For example, when the tab becomes visible after initPresenter has run and nothing has loaded
     * yet, all three flags pass and page one is requested.
     */
    @Override
    protected void loadIfReady() {
        // 视图已初始化、尚未加载且对用户可见时才加载第一页
        if (isInitView && !isFirstLoad && isVisible) {
            loadData(true);
        }
        Timber.tag("fragment");
        Timber.d("DiscBeautyFaceFragment " + getClass().getSimpleName() + " isFirstLoad=" + isFirstLoad + ",isInitView=" + isInitView + ",isVisible=" + isVisible);
    }

    /**
     * Called by the presenter with a page of results; a refresh page replaces all current items,
     * other pages are appended.
     */
    @Override
    public void showWokerList(DiscoverWokerListBean discoverWokerListBean, boolean refresh) {
        hideLoading();
        // Clearing and notifying before adding keeps old rows from mixing with the new first page.
        if (refresh) {
            isFirstLoad = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }

        // A zero or negative total, or a null or empty list, counts as empty and goes through
        // showEmpty, which clears isFirstLoad so the next visible gate check requests again.
        if (discoverWokerListBean.data.totalCount <= 0 || ListUtils.isListEmptyOrNull(discoverWokerListBean.data.wokerList)) {
            showEmpty();
        } else {
            addItems(discoverWokerListBean.data.wokerList, refresh);
            setTotalCount(discoverWokerListBean.data.totalCount, 7, refresh);
        }


    }

    public void showLoading() {
        super.showLoading();
    }

    /**
     * Calls the base class showEmpty directly rather than this class's override, so isFirstLoad is
     * left unchanged here.
     */
    public void hideLoading() {
        super.showEmpty();
    }

    /**
     * Clears isFirstLoad so an empty result can be reloaded later, then shows the content area.
     */
    public void showEmpty() {
        isFirstLoad = false;
        showContent();
    }

    /**
     * Routes the presenter's progress messages to the base error display.
     */
    @Override
    public void showProgress(String msg, boolean show) {
        showLoadError(msg, show);
    }

    /**
     * Two equal columns with 5-unit spacing; the footer row is widened to both columns.
     */
    private void setupRecyclerView() {
        recyclerView.addItemDecoration(new SpacesItemDecoration(5, 5));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getViewContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A RecyclerStateFoot2 item returns span 2 and fills a whole row; every worker item
        // returns 1, so two sit side by side.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = items.get(position);
                if (object instanceof RecyclerStateFoot2) {
                    return 2;
                }
                return 1;
            }
        });
    }


}
