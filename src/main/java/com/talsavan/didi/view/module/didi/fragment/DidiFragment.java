/*
 * Shows the home page: a banner header followed by a paged list of hot sellers for the current
 * city, with a title bar that fades in as the list scrolls. Two presenters feed it.
 * HomePagePresenter returns banners and the first seller page together through showHomeData, and
 * HotSellerPresenter returns later or refreshed pages through showHotSellers. The first load waits
 * on three flags (view initialized, visible to the user, not yet loaded), so it starts from
 * whichever of initData or setUserVisibleHint comes last. Both requests are built by buildParams
 * from LocationHelper's city and coordinates. EventBus events for the city and the red dot either
 * trigger loading again or update the header.
 */
package com.talsavan.didi.view.module.didi.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import timber.log.Timber;

import com.talsavan.data.event.Event;
import com.talsavan.data.remote.SellerAdCombiner;
import com.talsavan.data.remote.SellerSearchByHardware;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.DidiBannerBeanModel;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.SpHelper;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.didi.activity.DidiSearchActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSelectCitysActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.itemview.DidiBannerHeaderViewBinder;
import com.talsavan.didi.view.module.didi.itemview.DidiHotSellerViewBinder;
import com.talsavan.didi.view.module.didi.presenter.HomePagePresenter;
import com.talsavan.didi.view.module.didi.presenter.HotSellerPresenter;
import com.talsavan.didi.view.module.didi.view.HotSellerView;
import com.talsavan.didi.view.module.didi.view.HomeView;
import com.talsavan.didi.view.module.mine.activity.MessageCenterActivity1;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.VpSwipeRefreshLayout;
import com.talsavan.didi.view.widget.recyclerview.anim.FadeItemAnimator;
import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.didi.weight.statusbar.StatusBarHelper;
import com.talsavan.domian.bean.DidiBannerBean;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.FindSellerUseCase;
import com.talsavan.domian.usecase.SellerFilterUseCase;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 嘀嘀主页面
 */

public class DidiFragment extends ListBaseFragment implements HotSellerView, HomeView {

    private DidiRecyclerView recyclerView;
    private VpSwipeRefreshLayout refreshLayout;

    private TextView cityText;

    /**
     * redDot's visibility is driven from four places: the stored preference in initViews, the
     * message icon click, the red-dot event and setRedDotVisible.
     */
    ImageView messageIcon;
    ImageView redDot;


    /**
     * statusBarLine fades together with titleBar in updateTitleAlpha; it may be null there, so
     * that code checks it.
     */
    private View statusBarLine;
    private View titleBar;

    /**
     * Built in initData and used only by loadData(boolean) for paged requests.
     */
    private HotSellerPresenter hotSellerPresenter;
    private DidiBannerHeaderViewBinder bannerBinder;
    /**
     * Built in initData and used only by loadData() for the combined first load of banners and
     * sellers.
     */
    private HomePagePresenter homePresenter;

    /**
     * Set true in initData, just before its own loadData call, and never reset; until then
     * setUserVisibleHint cannot start a load.
     */
    boolean isViewInitialized = false;
    //用于记录数据是否第一次加载
    boolean isFirstLoad = false;
    //fragment是否可见
    boolean isVisibleToUser = false;

    /**
     * Adds only a log line; the view comes from the base implementation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Timber.tag("main111");
        Timber.d("DidiFragment  onCreateView", new Object[0]);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public View createView(LayoutInflater inflater) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied at
        // this point.
        return inflater.inflate(R.layout.fragment_didi_layout, null);
    }

    /**
     * Shows the loading state before any data arrives; showHomeData and showHotSellers end it by
     * calling hideLoading.
     */
    @Override protected void initViews() {

        initBaseViews();

        recyclerView = findViewCached(R.id.recyclerView_all_data);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);

        //顶部label
        cityText = findViewCached(R.id.txt_didi_city_select);
        statusBarLine = findViewCached(R.id.status_bar_line);
        titleBar = findViewCached(R.id.view_title_bg);
        messageIcon = findViewCached(R.id.iv_didi_message);
        redDot = findViewCached(R.id.view_reddot);

        // On Lollipop and later, setStatusBarColor then makes the status bar transparent so the
        // fading title bar can sit under it.
        StatusBarHelper.setStatusBarMode(getActivity(), false);
        setStatusBarColor();

        // The line is shown only when that activity's static flag is set; otherwise it keeps the
        // visibility from the layout.
        if (DidiSellerHomePageActivity.isStatusBarLineVisible()) {
            statusBarLine.setVisibility(View.VISIBLE);
        }

        //设置消息中心的小红点
        if (SpHelper.getBbccaaPrefs(getViewContext())
                .getBoolean("KEY_IS_SHOW_MESSAGE_RED_DOT", false)) {
            // The preference defaults to false, so the dot stays hidden until true has been stored
            // under that key.
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override protected void initListener() {

        RxUtils.setClickThrottle(messageIcon, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                //跳转到消息中心
                MessageCenterActivity1.start(getViewContext());
                // Opening the message center hides the dot on screen but leaves the stored
                // preference unchanged.
                redDot.setVisibility(View.GONE);
            }
        });

        //设置recyclerview
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, OrientationHelper.VERTICAL, 0, 5);
        recyclerView.setItemAnimator(new FadeItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll event recomputes the title alpha from the list's current offset.
                updateTitleAlpha(recyclerView, dx, dy);
            }
        });

        // Each item class is mapped to its own binder, so the items list can hold one banner model
        // and then shop beans. Both mappings are registered before setAdapter. The banner binder
        // is kept in a field so onDestroyView can release it.
        bannerBinder = new DidiBannerHeaderViewBinder(this);
        DidiHotSellerViewBinder hotSellerBinder = new DidiHotSellerViewBinder(getContext(), "");
        adapter.register(DidiBannerBeanModel.class, bannerBinder);
        adapter.register(DidiHotSellerBean.DataBean.ShopListBean.class, hotSellerBinder);
        recyclerView.setAdapter(adapter);

        //使用自定义recycler view 和 swipe refresh layout
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_ONE);

        //显示定位的城市
        if (LocationHelper.getInstance().getCityName() != null) {
            // The city may still be unknown here; the city events below fill in the label later.
            cityText.setText(LocationHelper.getInstance().getCityName());
        }

        //点击进行搜索商家
        findViewCached(R.id.txt_to_search).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DidiSearchActivity.start(getContext());
            }
        });

        //点击跳转城市列表
        findViewCached(R.id.txt_didi_city_select).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DidiSelectCitysActivity.start(getContext());
            }
        });
    }

    /**
     * The presenter is nulled here, so loadData(boolean) skips fetching once the view is gone.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();

        if (bannerBinder != null) {
            bannerBinder.release();
            bannerBinder = null;
        }

        if (hotSellerPresenter != null) {
            hotSellerPresenter.detach();
            hotSellerPresenter = null;
        }

        if (bannerBinder != null) {
            bannerBinder.release();
            bannerBinder = null;
        }
    }

    /**
     * Creates both presenters, each with its use case and data source, and binds this fragment as
     * their view. It sets isViewInitialized before calling loadData, so the first load can start
     * here if the page is already visible.
     */
    @Override protected void initData() {

        homePresenter = new HomePagePresenter(new FindSellerUseCase(new SellerAdCombiner()));
        homePresenter.setView(this);

        hotSellerPresenter =
                new HotSellerPresenter(new SellerFilterUseCase(new SellerSearchByHardware()));
        hotSellerPresenter.setView(this);

        isViewInitialized = true;

        loadData();
    }

    /**
     * Requests only when all three flags allow it. showHomeData sets isFirstLoad true, so later
     * visibility changes do not reload; onRefresh and the city-change event set it back to false.
     * With no city yet, nothing is requested and the flag stays false, so a later event can try
     * again.
     */
    @Override protected void loadData() {

        if (!isFirstLoad && isViewInitialized && isVisibleToUser) {
            String cityName = LocationHelper.getInstance().getCityName();
            if (homePresenter != null && !TextUtils.isEmpty(cityName)) {
                homePresenter.loadHomeData(buildParams(true));
            }
        }
    }

    @Override protected void onRefresh() {
        // Pull-to-refresh reloads banners and page 1 through homePresenter by reopening the
        // first-load gate.
        isFirstLoad = false;
        loadData();
    }

    /**
     * Paged path through hotSellerPresenter. When isTop is true, buildParams restarts at page 1
     * with a size of 10; when false, the paging counters are sent as they stand. The presenter is
     * null after onDestroyView.
     */
    @Override protected void loadData(boolean isTop) {

        //如果没有获取到城市信息，不进行热门商家的请求
        if (TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            Timber.tag("city");
            Timber.d("没有获取到城市定位 不去请求首页数据", new Object[0]);
            return;
        }

        if (hotSellerPresenter != null) {
            hotSellerPresenter.fetchHotSeller(buildParams(isTop), isTop, null);
        }
    }

    /**
     * Fills the shared searchParams object. With a location fix it sends sortType "2" plus
     * longitude and latitude as strings; without one it sends sortType "1". isHost "2" and
     * isHomePage "1" are always sent, and pageNum and pageSize come last.
     */
    private SearchSellerParams buildParams(boolean isTop) {

        if (searchParams == null) {
            // Created once and then reused, so each call rewrites keys on the same object instead
            // of starting from an empty one.
            searchParams = new SearchSellerParams();
        }

        searchParams.put("isHost", "2");

        //城市
        if (!TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            // The city key is written only when a city is known; otherwise this call leaves it
            // untouched.
            searchParams.put("city", LocationHelper.getInstance().getCityName());
        }

        if (LocationHelper.getInstance().isLocationReady()) {
            searchParams.put("longitude",
                    String.valueOf(LocationHelper.getInstance().getLongitude()));
            searchParams.put("latitude", String.valueOf(LocationHelper.getInstance().getLatitude()));
            searchParams.put("sortType", "2");
        } else {
            searchParams.put("sortType", "1");
        }

        //标识首页请求列表
        searchParams.put("isHomePage", "1");

        //从第一页开始加载
        if (isTop) {
            // Paging resets only for a top request; e.g. isTop true sends pageNum "1" and pageSize
            // "10".
            pageNum = 1;
            pageSize = 10;
        }

        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        return searchParams;
    }

    /**
     * Runs on the main thread because each branch touches views. Codes are matched as strings, and
     * unknown codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onDataSynEvent(Event event) {

        switch (event.getCode()) {

            case "city_init4370":

                // Does not reset isFirstLoad, so it starts a load only if no home data has been
                // shown yet.
                loadData();

                if (LocationHelper.getInstance().getCityName() != null) {
                    cityText.setText(LocationHelper.getInstance().getCityName());
                } else {
                    // Placeholder text while LocationHelper has no city.
                    cityText.setText("定位中..");
                }

                Timber.tag("city");
                Timber.d("DidiFragment 进入app 获取到了city的信息", new Object[0]);
                break;

            case "cityChange256":

                // Resetting the flag forces a full reload for the new city even after a successful
                // earlier load.
                isFirstLoad = false;
                loadData();

                //显示定位的城市
                if (LocationHelper.getInstance().getCityName() != null) {
                    cityText.setText(LocationHelper.getInstance().getCityName());
                } else {
                    cityText.setText("定位中..");
                }

                Timber.tag("city");
                Timber.d("DidiFragment 在app内切换城市 获取到了city的改变信息", new Object[0]);
                break;

            case "check_is_show_message_red_dot289":

                // The event data is cast to int; 2 shows the dot and any other value hides it.
                if ((int) event.getData() == 2) {
                    redDot.setVisibility(View.VISIBLE);
                } else {
                    redDot.setVisibility(View.GONE);
                }

                break;
        }
    }

    public void setRedDotVisible(boolean isVisible) {
        // The null check covers calls made before initViews has looked up the view.
        if (redDot != null) {
            redDot.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Records visibility, then tries the gated load. Before initData has run, isViewInitialized is
     * false, so this does nothing and initData performs the load instead.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            Timber.tag("fragment");
            Timber.d("DidiFragment" + getClass().getSimpleName(), new Object[0]);
        } else {
            this.isVisibleToUser = false;
        }

        loadData();

        Timber.tag("fragment");
        Timber.d("DidiFragment setUserVisibleHint  isVisibleToUser "
                + isVisibleToUser
                + "   "
                + getClass().getSimpleName()
                + "isFirstLoad="
                + isFirstLoad
                + ",isInitView="
                + isViewInitialized, new Object[0]);
    }

    /**
     * 返回首页相关的view数据
     *
     * @param homeBannerBean 商家的banner
     * @param vipBannerBean Vip的banner
     * @param hotSellerBean 热门商家
     */
    @Override public void showHomeData(DidiBannerBean homeBannerBean,
            DidiBannerBean vipBannerBean, DidiHotSellerBean hotSellerBean) {

        // Stops the pull-to-refresh spinner before the list is rebuilt.
        refreshLayout.setRefreshing(false);

        //设置首屏数据
        items.clear();
        // The adapter is told about the cleared list first; the banner is then added so it always
        // sits at position 0.
        adapter.notifyDataSetChanged();
        items.add(new DidiBannerBeanModel(homeBannerBean, vipBannerBean)); // 显示banner数据
        // Set even when there are no shops, so the loadData gate closes after any home response.
        isFirstLoad = true;
        if (hotSellerBean.data.totalCount <= 0
                || ListUtils.isListEmptyOrNull(hotSellerBean.data.shopList)) {
            // With a count of 0 or less, or no shop list, only the banner item is shown.
            adapter.notifyDataSetChanged();
            hideLoading();
        } else {
            // Unlike showHotSellers, both calls here pass true whatever the paging state.
            addItems(hotSellerBean.data.shopList, true);
            setTotalCount(hotSellerBean.data.totalCount, 7, true);
            hideLoading();
        }
    }

    /***
     * 热门商家列表
     * @param bean 列表参数
     * @param isLoadMore 是否添加更多数据
     */
    @Override public void showHotSellers(DidiHotSellerBean bean, boolean isLoadMore) {

        // Loading ends before the empty check, so an empty response still clears it; an empty page
        // only notifies and keeps the current items.
        hideLoading();

        if (bean.data.totalCount <= 0 || ListUtils.isListEmptyOrNull(bean.data.shopList)) {
            adapter.notifyDataSetChanged();
        } else {

            addItems(bean.data.shopList, isLoadMore);
            setTotalCount(bean.data.totalCount, 7, isLoadMore);
        }
    }

    public void initBaseViews() {
        showLoading();
    }

    @Override public void hideLoading() {
        showEmpty();
    }

    @Override public void showError(String errorMessage) {
        showLoadError(errorMessage, false);
    }

    @Override public void showProgress(String message, boolean pullToRefresh) {
        showLoadError(message, pullToRefresh);
    }

    public Context getViewContext() {
        return getContext();
    }

    /**
     * Maps scroll offset to alpha in a straight line: an offset of 60 gives 0 and 560 gives 1. For
     * example, 310 gives (310 - 60) / 500 = 0.5.
     */
    private void updateTitleAlpha(RecyclerView recyclerView, int dx, int dy) {

        //是否是上下滑动
        boolean scrollDirection = (dy > 0);

        //向上滑动且title已完全不透明时不再更新透明度
        if (scrollDirection && titleBar.getAlpha() >= 1) {
            // Once scrolling down has made the bar fully opaque, further recomputation is skipped.
            // Scrolling up (dy of 0 or less) always recomputes, so the bar can fade out again.
            return;
        }

        float alpha = (getScrollOffset() - 60) * 1.0f / 500;
        titleBar.setAlpha(alpha);
        if (statusBarLine != null) {
            statusBarLine.setAlpha(alpha);
        }
    }

    //5.0以上的版本设置statusBar背景色
    private void setStatusBarColor() {
        // Status bar colouring is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setStatusBarLightMode(getActivity(), false);
            StatusBarColor.setStatusBarColor(getActivity(), Color.TRANSPARENT, null);
        }
    }

    /***
     * 计算列表滚动的距离，用于改变title 的透明度
     * @return
     */
    public int getScrollOffset() {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(pos);
        // Treats every row above the first visible one as having that row's height. For example,
        // position 2, height 300 and top -40 give 600 + 40 = 640.
        return pos * view.getHeight() - view.getTop();
    }

    /**
     * This page registers with EventBus.
     */
    @Override public boolean isEventBusEnabled() {
        return true;
    }
}
