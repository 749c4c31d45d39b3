/*
 * Shows a paged list of team orders for the current city, with a drop-down filter menu,
 * pull-to-refresh and an empty-state row. Loading runs as a chain through three presenters:
 * initData creates them and calls refreshData, which fetches the city's regions;
 * showCityRegionDetail stores the regions and requests the filter options; showSearchHardware
 * builds the menu and calls loadData, which requests the first page of orders that showTeamOrders
 * then displays. The chain only starts once the presenters exist, the page is visible and a city
 * code is known. After a clearing page of orders arrives it does not run again until an
 * order-status or city-change event resets firstLoad. Filter choices flow from the shared
 * DropDownFilterState singleton into searchParams through applyMenuFilters, and searchParams is
 * reused for every page request.
 */
package com.talsavan.didi.view.module.discover.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.event.Event;
import com.talsavan.data.remote.CachedWeekFetch;
import com.talsavan.data.remote.CidCacheApi;
import com.talsavan.data.remote.HostTeamOrderListQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.FilterSellerItemModel;
import com.talsavan.didi.model.RecyclerEmpty;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.didi.activity.DidiJoinOrShareExistTeamActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.presenter.HardwareListPresenter;
import com.talsavan.didi.view.module.didi.presenter.OpendCityRegionPresenter;
import com.talsavan.didi.view.module.didi.view.CityRegionView;
import com.talsavan.didi.view.module.didi.view.SearchHardwareView;
import com.talsavan.didi.view.module.discover.activity.DiscoverOneKeyBuildTeamActivity;
import com.talsavan.didi.view.module.discover.callback.DiscoverTeamOrderView;
import com.talsavan.didi.view.module.discover.itemview.DiscHotTeamViewBinder1;
import com.talsavan.didi.view.module.discover.presenter.TeamOrderPresenter;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;
import com.talsavan.didi.view.widget.dropdownmenu.DropDownMenu;
import com.talsavan.didi.view.widget.dropdownmenu.adapter.DropDownMenuAdapter;
import com.talsavan.didi.view.widget.dropdownmenu.listener.FilterResultListener;
import com.talsavan.didi.view.widget.dropdownmenu.filter.DropDownFilterState;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.EmptyBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;
import com.talsavan.domian.bean.OpendCityRegionDetailBean;
import com.talsavan.domian.bean.SearchHardwareListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerClearCacheUseCase;
import com.talsavan.domian.usecase.SellerFlagTask;
import com.talsavan.domian.usecase.SellerFollowUseCase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DiscHotTeamFragment extends ListBaseFragment implements SearchHardwareView, CityRegionView, DiscoverTeamOrderView, FilterResultListener {

    private DidiRecyclerView recyclerView;
    private DropDownMenu dropDownMenu;
    private TextView buildTeamText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TeamOrderPresenter discoverTeamPresenter;
    private HardwareListPresenter hostTeamPresenter;
    private OpendCityRegionPresenter cityTeamPresenter;
    private DropDownMenuAdapter dropDownAdapter;

    /**
     * Receives the hardware ids from the filter state on each applyMenuFilters call, and is
     * emptied by clearFilterParams whenever the filters are rebuilt.
     */
    Set<Integer> selectedMenuIds = new HashSet<>();
    /**
     * Set true at the end of initData, after all three presenters exist; refreshData fetches
     * nothing before that.
     */
    boolean initialized = false;
    /**
     * Set true when a clearing page of orders arrives. While it is true, refreshData skips the
     * region fetch, so showing the page again does not reload the list. Both event cases below
     * reset it to force a reload.
     */
    boolean firstLoad = false;
    /**
     * Last value passed to setUserVisibleHint; the region fetch only runs while this is true.
     */
    boolean visibleToUser = false;

    public Context getViewContext() {
        return getContext();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_disc_hot_team, null);
    }

    /**
     * Runs on the main thread. For either event code, firstLoad is reset before refreshData is
     * called, because refreshData would otherwise skip the reload. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatusChange(Event event) {
        switch (event.getCode()) {
            case "order_status_change260":
                firstLoad = false;
                Timber.tag("pay");
                Timber.d("DiscHotTeamFragment 收到消息  刷新DiscHotTeamFragment数据");
                refreshData();
                break;
            case "cityChange256":
                firstLoad = false;
                refreshData();
                Timber.tag("city");
                Timber.d("DiscHotTeamFragment  获取到了city的改变信息");
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        // refreshData runs on hide as well as on show; because of its visibility check, the call
        // on hide only logs.
        refreshData();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName() + "isVisible=" + visibleToUser);
    }

    @Override
    protected void refreshData() {
        // loads the city regions once the views are set up and the page is shown
        if (!firstLoad) {
            // All four conditions must hold. A city code of 0 is treated as no located city, and
            // no request is made. The true argument asks for a clearing load.
            if (initialized && visibleToUser && cityTeamPresenter != null && LocationHelper.getInstance().getCityCode() != 0) {
                cityTeamPresenter.fetchOpendCityRegion(LocationHelper.getInstance().getCityCode(), true);
            }
        }
        Timber.tag("fragment");
        Timber.d("DiscHotTeamFragment  isFirstLoad=" + firstLoad + ",isInitView=" + initialized + ",isVisible=" + visibleToUser + ",mCid=" + LocationHelper.getInstance().getCityCode());
    }

    @Override
    protected void initViews() {
        // Shows the loading state before any data has been requested.
        initBaseViews();
        recyclerView = findViewCached(R.id.recyclerView_dis);
        dropDownMenu = findViewCached(R.id.dropDownMenu);
        buildTeamText = findViewCached(R.id.txt_build_team);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 8);
        DiscHotTeamViewBinder1 itemViewBinder = new DiscHotTeamViewBinder1(getContext());
        // Two binders let the list hold order rows and also the RecyclerEmpty placeholder that
        // showTeamOrders adds when there are no orders.
        adapter.register(FindHostCommodityTeamOrderBean.DataBean.ListBean.class, itemViewBinder);
        adapter.register(RecyclerEmpty.class,new EmptyBinder());
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_ONE);

        buildTeamText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes. A user who is not logged in gets the login page. A logged-in
                // user without a nickname goes to the user info page first. Anyone else opens the
                // team-building page.
                if (SessionManager.getInstance().isLoggedIn()) {
                    if (TextUtils.isEmpty(SessionManager.getInstance().getNickName())) {
                        UserInfoActivity.start(getViewContext(), 1);
                    } else {
                        DiscoverOneKeyBuildTeamActivity.start(getContext());
                    }
                } else {
                    LoginActivity2.start(getViewContext());
                }
            }
        });

        itemViewBinder.setPositionListener(new DiscHotTeamViewBinder1.OnPositionListener() {
            @Override
            public void onPositionSelected(int position) {
                if (SessionManager.getInstance().isLoggedIn()) {
                    // position indexes the shared items list, so for this cast it must point at an
                    // order row and not at the placeholder.
                    FindHostCommodityTeamOrderBean.DataBean.ListBean bean = (FindHostCommodityTeamOrderBean.DataBean.ListBean) items.get(position);
                    SearchSellerParams sellerParams = new SearchSellerParams();
                    sellerParams.put("shopId", String.valueOf(bean.shopId));
                    sellerParams.put("commodityId", String.valueOf(bean.commodityId));
                    sellerParams.put("operateType", "3");
                    sellerParams.put("payOperateType", "1");
                    sellerParams.put("teamId", String.valueOf(bean.teamId));
                    DidiJoinOrShareExistTeamActivity.start(getContext(), sellerParams);
                } else {
                    LoginActivity2.start(getViewContext());
                }
            }
        });
        itemViewBinder.setItemClickListener(new DiscHotTeamViewBinder1.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the seller page for the tapped row's shop, without any login check, unlike
                // the join action above.
                FindHostCommodityTeamOrderBean.DataBean.ListBean bean = (FindHostCommodityTeamOrderBean.DataBean.ListBean) items.get(position);
                DidiSellerHomePageActivity.start(getViewContext(), bean.shopId);

            }
        });
        dropDownMenu.setRefreshEnable(swipeRefreshLayout);
        // Image loads are paused while the user drags the list and resumed once it settles or
        // stops.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(DiscHotTeamFragment.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(DiscHotTeamFragment.this).pauseRequests();
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads from page one.
        loadData(true);
    }

    @Override
    protected void loadData(boolean clearData) {
        // Without a city name no request is made, so the list stays as it is.
        if (TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            Timber.tag("city");
            Timber.d("没有获取到城市定位 不去请求组队数据");
            return;
        }
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        // A clearing load restarts paging at page 1 with 10 rows per page. Otherwise pageNum and
        // pageSize keep their current values.
        if (clearData) {
            pageNum = 1;
            pageSize = 10;
        }
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(LocationHelper.getInstance().getCityName()))
            searchParams.put("city", LocationHelper.getInstance().getCityName());
        // Coordinates are sent only when a location fix exists; otherwise these keys are left as
        // they are.
        if (LocationHelper.getInstance().hasLocation()) {
            searchParams.put("longitude", String.valueOf(LocationHelper.getInstance().getLongitude()));
            searchParams.put("latitude", String.valueOf(LocationHelper.getInstance().getLatitude()));
        }
        if (discoverTeamPresenter != null) {
            // searchParams also carries any filter keys that applyMenuFilters has set, so every
            // page is requested with the active filters.
            discoverTeamPresenter.loadTeamOrder(searchParams, clearData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are detached and nulled. After that, the null checks in loadData and
        // showCityRegionDetail skip any further calls to them.
        if (hostTeamPresenter != null) {
            hostTeamPresenter.detachView();
            hostTeamPresenter = null;
        }
        if (discoverTeamPresenter != null) {
            discoverTeamPresenter.detach();
            discoverTeamPresenter = null;
        }
    }


    @Override
    protected void initData() {
        // Each presenter wraps a use case over its own data source. All of them must exist before
        // initialized is set, because refreshData and the later callbacks call into them.
        hostTeamPresenter = new HardwareListPresenter(new SellerClearCacheUseCase(new CachedWeekFetch()));
        hostTeamPresenter.attachView(this);
        cityTeamPresenter = new OpendCityRegionPresenter(new SellerFollowUseCase(new CidCacheApi()));
        cityTeamPresenter.setView(this);
        discoverTeamPresenter = new TeamOrderPresenter(new SellerFlagTask(new HostTeamOrderListQuery()));
        discoverTeamPresenter.setView(this);
        // The flag is set only after the presenters exist. refreshData then tries the first load
        // in case the page is already visible.
        initialized = true;
        refreshData();
    }

    /**
     * Resets the shared drop-down state and the filter params before the new regions arrive, so
     * filters from the old city are not sent.
     */
    @Override
    public void showCityRegionDetail(OpendCityRegionDetailBean cityRegionDetailBean, boolean clearData) {
        DropDownFilterState.getInstance().clear();
        clearFilterParams();
        // The adapter is created once and then reused across city changes.
        if (dropDownAdapter == null) {
            dropDownAdapter = new DropDownMenuAdapter(getContext());
        }
        dropDownAdapter.setRegions(cityRegionDetailBean.data.list);
        // A child in the menu's container means an earlier showSearchHardware has already built
        // the menu, so its region list is refreshed in place. On the first pass the regions are
        // only stored, and they appear when the adapter is attached.
        if (dropDownMenu.getFrameLayoutContainer().getChildAt(0) != null) {
            dropDownAdapter.refreshRegions(cityRegionDetailBean.data.list);
        }
        // Next link in the chain: request the filter options, which arrive in showSearchHardware.
        if (hostTeamPresenter != null) {
            hostTeamPresenter.loadHardwareList(clearData);
        }
    }

    @Override
    public void showSearchHardware(SearchHardwareListBean hardwareListBean, boolean clearData) {
        // Index 3 is the filter tab; applyMenuFilters handles that position differently from the
        // other three.
        String[] titles = new String[]{"附近", "服务类别", "智能排序", "筛选"};
        List<String> typeDataTitles = new ArrayList<>();
        // The order of these labels sets the serviceType that applyMenuFilters sends: the first
        // label sends "1", the second "2" and the third "3".
        typeDataTitles.add("桑拿水疗");
        typeDataTitles.add("推拿按摩");
        typeDataTitles.add("养生浴足");
        List<String> mineDataTitles = new ArrayList<>();
        // The first sort label sends no sortType at all; the other four send "1" through "4" in
        // this order.
        mineDataTitles.add("智能排序");
        mineDataTitles.add("即将满员");
        mineDataTitles.add("离我最近");
        mineDataTitles.add("价格最高");
        mineDataTitles.add("价格最低");
        FilterSellerItemModel model = buildFilterModel(hardwareListBean);
        // dropDownAdapter is created in showCityRegionDetail, so that callback must run before
        // this one.
        dropDownAdapter.setTitles(titles).setFilterListener(this).setServiceTypes(typeDataTitles).setSortTypes(mineDataTitles).setFilterModel(model).setShowShopFilter(false).attachTo(dropDownMenu);
        // The tab count comes from the titles array, which holds 4 entries here.
        dropDownMenu.setMenuAdapter(dropDownAdapter, titles.length);
        // Last link before the list: request the first page of orders.
        loadData(true);
    }

    @Override
    public void showTeamOrders(FindHostCommodityTeamOrderBean orderInfos, boolean clearData) {
        // A clearing result marks the first load as done and empties the list before the new page
        // is added.
        if(clearData){
            this.firstLoad = true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Rows are added only when totalCount is positive and the list has entries. Otherwise a
        // RecyclerEmpty placeholder carrying the no-teams message is added.
        if (orderInfos.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(orderInfos.data.list)) {
            List<FindHostCommodityTeamOrderBean.DataBean.ListBean> modelList = prepareTeamItems(orderInfos.data.list);
            addItems(modelList, clearData);
            hideLoading();
            setTotalCount(orderInfos.data.totalCount, 7, clearData);
        } else {
            items.add(new RecyclerEmpty("暂无组队,快来组队享受优惠吧!"));
            adapter.notifyDataSetChanged();
            hideLoading();
        }
    }

    /**
     * Changes each bean in place and returns the same list. Example: a surplusTime of 90 becomes
     * 90000, and finishTime becomes the current time plus 90000, giving an absolute end time in
     * epoch milliseconds.
     */
    private List<FindHostCommodityTeamOrderBean.DataBean.ListBean> prepareTeamItems(List<FindHostCommodityTeamOrderBean.DataBean.ListBean> originProducts) {
        for (int i = 0; i < originProducts.size(); i++) {
            FindHostCommodityTeamOrderBean.DataBean.ListBean listBean = originProducts.get(i);
            // The logo is stored as the photo base URL followed by the small-image form of the
            // original path.
            listBean.shopLogo = ApiConfig.photoBaseUrl + ImageUrlTransformer.toSmallImagePath(listBean.shopLogo);
            // seconds to milliseconds
            listBean.surplusTime = listBean.surplusTime * 1000;
            listBean.finishTime = listBean.surplusTime + System.currentTimeMillis();
        }
        return originProducts;
    }

    @Override
    public void onFilterResult(int position, String id, String name) {
        applyMenuFilters(position);
    }

    @NonNull
    private FilterSellerItemModel buildFilterModel(SearchHardwareListBean hardwareListBean) {
        FilterSellerItemModel model = new FilterSellerItemModel();
        model.commodityTypeList = hardwareListBean.data.detail.commodityTypeList;
        model.experienceList = hardwareListBean.data.detail.experienceList;
        model.shopHardwareList = hardwareListBean.data.detail.shopHardwareList;
        return model;
    }

    /**
     * Rebuilds the filter keys in searchParams on every call. Old keys are removed first so a
     * cleared choice does not linger. Then each non-empty state field is mapped to its request
     * key, and a clearing load runs.
     */
    private void applyMenuFilters(int position) {
        // For every tab except the filter tab at index 3, the chosen label is written onto that
        // tab's indicator.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(DropDownFilterState.getInstance().indicatorPosition, DropDownFilterState.getInstance().indicatorText);
            dropDownMenu.isShowing = false;
        }
        dropDownMenu.close();

        clearFilterParams();

        selectedMenuIds.addAll(DropDownFilterState.getInstance().hardwareIds);
        // Area values are sent as they are, except when empty or equal to either of these two
        // labels, in which case no area key is sent. The same rule applies to shopArea below.
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().area) && !"附近".equals(DropDownFilterState.getInstance().area) && !"全部".equals(DropDownFilterState.getInstance().area)) {
            searchParams.put("area", DropDownFilterState.getInstance().area);
        }
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().shopArea) && !"附近".equals(DropDownFilterState.getInstance().shopArea) && !"全部".equals(DropDownFilterState.getInstance().shopArea)) {
            searchParams.put("shopArea", DropDownFilterState.getInstance().shopArea);
        }
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().serviceType)) {
            // A service label that matches none of the three sends no serviceType.
            if ("桑拿水疗".equals(DropDownFilterState.getInstance().serviceType)) {
                searchParams.put("serviceType", "1");
            }
            if ("推拿按摩".equals(DropDownFilterState.getInstance().serviceType)) {
                searchParams.put("serviceType", "2");
            }
            if ("养生浴足".equals(DropDownFilterState.getInstance().serviceType)) {
                searchParams.put("serviceType", "3");
            }
        }
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().sortType)) {
            if ("即将满员".equals(DropDownFilterState.getInstance().sortType)) {
                searchParams.put("sortType", "1");
            }
            if ("离我最近".equals(DropDownFilterState.getInstance().sortType)) {
                searchParams.put("sortType", "2");
            }
            if ("价格最高".equals(DropDownFilterState.getInstance().sortType)) {
                searchParams.put("sortType", "3");
            }
            if ("价格最低".equals(DropDownFilterState.getInstance().sortType)) {
                searchParams.put("sortType", "4");
            }
        }
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().commodityType)) {
            // 代金券 sends "2"; any other non-empty commodity type sends "1".
            if ("代金券".equals(DropDownFilterState.getInstance().commodityType)) {
                searchParams.put("commodityType", "2");
            } else {
                searchParams.put("commodityType", "1");
            }
        }
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().oilNo)) {
            searchParams.put("oilNo", DropDownFilterState.getInstance().oilNo);
        }
        // Results always restart from page one under the new filters.
        loadData(true);
    }

    /**
     * Removes every filter key that applyMenuFilters can set, plus "hardware".
     */
    private void clearFilterParams() {
        // Creates searchParams if needed, because this can run from showCityRegionDetail before
        // loadData has made it.
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        searchParams.remove("area");
        searchParams.remove("shopArea");
        searchParams.remove("serviceType");
        searchParams.remove("sortType");
        searchParams.remove("commodityType");
        searchParams.remove("oilNo");
        searchParams.remove("hardware");
        selectedMenuIds.clear();
    }


    public void initBaseViews() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending a load moves the base view to its empty state through showEmpty.
        showEmpty();
    }

    @Override
    public void showError(String msg) {
        showLoadError(msg, false);
    }

    @Override
    public void showProgress(String msg, boolean show) {
        // Progress and error reports both go through showLoadError, and the show flag is passed
        // on.
        showLoadError(msg, show);
    }

    public void reloadOnSelect() {
        // Called by the parent DiscoverFragment when its tab becomes visible. refreshData still
        // applies its own checks, so nothing is fetched unless firstLoad is false, this page is
        // marked visible and a city code is known.
        refreshData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
