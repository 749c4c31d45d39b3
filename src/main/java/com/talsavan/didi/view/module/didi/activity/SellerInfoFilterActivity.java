/*
 * Shows a filterable, paged list of sellers, and nothing loads until a chain of three presenters
 * has run. The launch type seeds the search parameters. requestData asks for the city's regions,
 * and showCityRegionDetail builds one of two drop-down menu layouts before asking for the hardware
 * filter lists. showSearchHardware attaches those lists to the menu and makes the first seller
 * request through loadData, whose results arrive in showHotSellers. Filter choices come back
 * through onFilterResult and are read from the DropDownFilterState singleton, which is shared by
 * the menu. That singleton is cleared on each region load and on destroy.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.CachedWeekFetch;
import com.talsavan.data.remote.CidCacheApi;
import com.talsavan.data.remote.SellerSearchByHardware;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.FilterSellerItemModel;
import com.talsavan.didi.model.RecyclerEmpty;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.SpHelper;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.presenter.HardwareListPresenter;
import com.talsavan.didi.view.module.didi.presenter.HotSellerPresenter;
import com.talsavan.didi.view.module.didi.presenter.OpendCityRegionPresenter;
import com.talsavan.didi.view.module.didi.view.CityRegionView;
import com.talsavan.didi.view.module.didi.view.HotSellerView;
import com.talsavan.didi.view.module.didi.view.SearchHardwareView;
import com.talsavan.didi.view.module.didi.itemview.DidiSellerFilterViewBinder;
import com.talsavan.didi.view.widget.dropdownmenu.DropDownMenu;
import com.talsavan.didi.view.widget.dropdownmenu.adapter.DropDownMenuAdapter;
import com.talsavan.didi.view.widget.dropdownmenu.listener.FilterResultListener;
import com.talsavan.didi.view.widget.dropdownmenu.filter.DropDownFilterState;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.EmptyBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.OpendCityRegionDetailBean;
import com.talsavan.domian.bean.SearchHardwareListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerClearCacheUseCase;
import com.talsavan.domian.usecase.SellerFilterUseCase;
import com.talsavan.domian.usecase.SellerFollowUseCase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class SellerInfoFilterActivity extends ListBaseActivity
        implements SearchHardwareView, HotSellerView, CityRegionView, FilterResultListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The filter state is a process-wide singleton, so it is cleared here to keep this
        // screen's selections from reaching the next screen that uses the menu.
        DropDownFilterState.getInstance().clear();
        if (cityPresenter != null) {
            cityPresenter.detachView();
            // Nulling each presenter makes the null checks in requestData, loadData and
            // showCityRegionDetail skip work after destroy.
            cityPresenter = null;
        }
        if (regionPresenter != null) {
            regionPresenter.detach();
            regionPresenter = null;
        }
        if (sellerPresenter != null) {
            sellerPresenter.detach();
            sellerPresenter = null;
        }
        if (filterViewBinder != null) {
            filterViewBinder.clear();
            filterViewBinder = null;
        }
    }

    /**
     * The type codes are: 1 sends params as shopType, 2 as isHost, 3 as shopName, and 4 as
     * shopType while also setting the area mode. Any other type adds no launch parameter.
     */
    public static void start(Context context, String params, int type) {

        Bundle bundle = BundleBuilder.create()
                .putString("params", params)
                .putInt("type", type)
                .build();
        launch(context, SellerInfoFilterActivity.class, bundle);
    }

    private HardwareListPresenter cityPresenter;

    private OpendCityRegionPresenter regionPresenter;

    private HotSellerPresenter sellerPresenter;

    /**
     * Only one of these adapters is used in a launch, chosen by whether selectedArea is set. Each
     * is created lazily in showCityRegionDetail and reused on later region loads.
     */
    private DropDownMenuAdapter areaMenuAdapter, serviceMenuAdapter;

    private DidiSellerFilterViewBinder filterViewBinder;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_info_filter, null);
    }

    @Override
    protected void applyLowProfile() {
        showLoading();

        initTitleFromActivity();
        initStatusBar();

        // getLaunchBundle() is dereferenced without a check, so this screen must be started with a
        // bundle such as the one start builds.
        String params = getLaunchBundle().getString("params");
        int type = getLaunchBundle().getInt("type");
        searchParams = new SearchSellerParams();

        // For example, start(ctx, "2", 1) sends shopType=2 and stores "2" as selectedCategory,
        // which later titles the second menu column "推拿按摩".
        if (type == 1) {
            searchParams.put("shopType", params);
            selectedCategory = params;
        } else if (type == 2) {
            searchParams.put("isHost", params);
        } else if (type == 3) {
            searchParams.put("shopName", params);
        } else if (type == 4) {
            searchParams.put("shopType", params);
            selectedArea = params;
            selectedCategory = params;
        }

        dropDownMenu = findViewById(R.id.dropDownMenu_seller_filter);
        recyclerView = findViewById(R.id.recyclerView_dis);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
    }

    private SwipeRefreshLayout refreshLayout;

    private DidiRecyclerView recyclerView;

    /**
     * When non-empty, this must be a decimal string, because showCityRegionDetail parses it with
     * Integer.valueOf.
     */
    private String selectedCategory;

    /**
     * This is non-empty only for launch type 4, and it selects the three-column area menu instead
     * of the four-column service menu.
     */
    private String selectedArea;

    @Override
    protected void initListener() {

        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 6);
        // The binder receives selectedArea as it stands now, so this relies on applyLowProfile
        // having already set it.
        filterViewBinder = new DidiSellerFilterViewBinder(this, selectedArea);
        // Shop rows and the RecyclerEmpty placeholder are the two item kinds that showHotSellers
        // adds to items.
        adapter.register(DidiHotSellerBean.DataBean.ShopListBean.class, filterViewBinder);
        adapter.register(RecyclerEmpty.class, new EmptyBinder());
        recyclerView.setAdapter(adapter);

        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_TWO);
        dropDownMenu.setRefreshEnable(refreshLayout);
    }

    @Override
    protected void initData() {
        // cityPresenter is wired with attachView while the other two use setView, and onDestroy
        // undoes each with its matching detach call.
        cityPresenter = new HardwareListPresenter(new SellerClearCacheUseCase(new CachedWeekFetch()));
        cityPresenter.attachView(this);
        regionPresenter = new OpendCityRegionPresenter(new SellerFollowUseCase(new CidCacheApi()));
        regionPresenter.setView(this);
        sellerPresenter = new HotSellerPresenter(new SellerFilterUseCase(new SellerSearchByHardware()));
        sellerPresenter.setView(this);
        // This only starts the region request; the first seller request comes later, from
        // showSearchHardware.
        requestData();
    }

    @Override
    protected void requestData2() {
        // This reloads sellers from page 1 with the current parameters, without fetching regions
        // or hardware filters again.
        loadData(true);
    }

    /**
     * Builds the request from the location and the paging state, then hands it to sellerPresenter
     * together with the selected hardware ids.
     */
    @Override
    protected void loadData(boolean clear) {

        if (searchParams == null)
            searchParams = new SearchSellerParams();

        // City priority: the live city name, then the saved KEY_LOCATION_CITY, then the fixed
        // fallback "深圳".
        if (!TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            searchParams.put("city", LocationHelper.getInstance().getCityName());
        } else {
            String city = SpHelper.getBbccaaPrefs(getContext()).getString("KEY_LOCATION_CITY", "");
            if (!TextUtils.isEmpty(city)) {
                searchParams.put("city", city);
            } else {
                searchParams.put("city", "深圳");
            }
        }

        // Live coordinates are used when location is ready. Otherwise saved ones are used, but
        // only if both are non-zero and a saved city exists. If neither source applies, any
        // longitude or latitude already in searchParams is left in place.
        if (LocationHelper.getInstance().isLocationReady()) {
            searchParams.put("longitude", String.valueOf(LocationHelper.getInstance().getLongitude()));
            searchParams.put("latitude", String.valueOf(LocationHelper.getInstance().getLatitude()));
        } else {
            String city = SpHelper.getBbccaaPrefs(getContext()).getString("KEY_LOCATION_CITY", "");
            float lat = SpHelper.getBbccaaPrefs(getContext()).getFloat("KEY_LOCATION_LATITUDE", 0.0F);
            float lon = SpHelper.getBbccaaPrefs(getContext()).getFloat("KEY_LOCATION_LONGITUDE", 0.0F);

            // A saved coordinate of exactly 0 is treated as missing.
            if (lat != 0 && lon != 0 && !TextUtils.isEmpty(city)) {
                searchParams.put("longitude", String.valueOf(lon));
                searchParams.put("latitude", String.valueOf(lat));
            }
        }

        // A clear request restarts at page 1 with 10 rows. Otherwise the current pageNum and
        // pageSize are sent unchanged.
        if (clear) {
            pageNum = 1;
            pageSize = 10;
        }

        searchParams.put("isHomePage", "2");
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        if (sellerPresenter != null) {
            sellerPresenter.fetchHotSeller(searchParams, clear, selectedIndexes);
        }
    }

    @Override
    public void requestData() {
        // A city code of 0 means no code is known, so no region request is made and the menus and
        // list are not loaded by this chain.
        if (regionPresenter != null && LocationHelper.getInstance().getCityCode() != 0) {
            regionPresenter.fetchOpendCityRegion(LocationHelper.getInstance().getCityCode(), true);
            // Timber.tag sets a tag that applies only to the next log call.
            Timber.tag("cid");
            Timber.d("requestdData 外" + requestIndex);
        }
    }

    @Override
    public void hideLoading() {
        // Here hiding the loading state means switching to the empty state.
        showEmpty();
    }

    @Override
    public void showError(String message) {
        showLoadError(message, false);
    }

    private DropDownMenu dropDownMenu;

    long requestIndex = 0;

    @Override
    public void onFilterResult(int retryTime, String tips, String fromPosition) {
        // retryTime is passed on as the status code that initFooter checks; tips and fromPosition
        // are not used.
        initFooter(retryTime);
    }

    @Override
    public void showCityRegionDetail(OpendCityRegionDetailBean bean, boolean clear) {
        // Both the shared filter state and the filter parameters are reset, so menus rebuilt from
        // new region data start with no selections.
        DropDownFilterState.getInstance().clear();
        clearFilterParams();

        // The order matters: the entry at index n-1 stands for shopType n, which matches the
        // mapping in initFooter (桑拿水疗→1, 推拿按摩→2, 养生浴足→3).
        List<String> serviceCategories = new ArrayList<>();
        serviceCategories.add("桑拿水疗");
        serviceCategories.add("推拿按摩");
        serviceCategories.add("养生浴足");
        List<String> filteredOptions = new ArrayList<>();
        filteredOptions.add("智能排序");
        filteredOptions.add("好评优先");
        filteredOptions.add("离我最近");
        filteredOptions.add("价格最高");
        filteredOptions.add("价格最低");
        // In area mode the menu has three titles and setShowServiceType(false), and the sort
        // options list is also passed as the service types.
        if (!TextUtils.isEmpty(selectedArea)) {
            String s1[] = new String[]{"附近", "智能排序", "筛选"};
            if (areaMenuAdapter == null) {
                areaMenuAdapter = new DropDownMenuAdapter(this);
            }
            areaMenuAdapter
                    .setShopType(selectedArea)
                    .setTitles(s1)
                    .setFilterListener(this)
                    .setServiceTypes(filteredOptions)
                    .setSortTypes(filteredOptions)
                    .setShowServiceType(false)
                    .setRegions(bean.data.list)
                    .attachTo(dropDownMenu);
        } else {
            String s0[] = new String[]{"附近", "服务类别", "智能排序", "筛选"};
            if (!TextUtils.isEmpty(selectedCategory)) {
                // For example, "3" gives n=3 and replaces the title with "养生浴足", while "0" keeps
                // "服务类别". n must be at most 3, the size of serviceCategories.
                int n = Integer.valueOf(selectedCategory).intValue();
                if (n - 1 >= 0)
                    s0[1] = serviceCategories.get(n - 1);
            }
            if (serviceMenuAdapter == null) {
                serviceMenuAdapter = new DropDownMenuAdapter(this);
            }
            serviceMenuAdapter
                    .setTitles(s0)
                    .setShopType(selectedCategory)
                    .setFilterListener(this)
                    .setServiceTypes(serviceCategories)
                    .setSortTypes(filteredOptions)
                    .setShowServiceType(true)
                    .setRegions(bean.data.list)
                    .attachTo(dropDownMenu);
        }
        // The hardware list result arrives in showSearchHardware, which finishes building the
        // menu.
        if (cityPresenter != null)
            cityPresenter.loadHardwareList(clear);
    }

    @Override
    public void showProgress(String tips, boolean clear) {
        // Progress tips are shown through the load-error view, passing the clear flag along.
        showLoadError(tips, clear);
    }

    @Override
    public void showSearchHardware(SearchHardwareListBean data, boolean clear) {

        FilterSellerItemModel model = buildFilterModel(data);
        // This test must pick the same adapter that showCityRegionDetail created. The second
        // argument, 3 or 4, equals that layout's title count.
        if (!TextUtils.isEmpty(selectedArea)) {
            areaMenuAdapter.setFilterModel(model);
            dropDownMenu.setMenuAdapter(areaMenuAdapter, 3);

        } else {
            serviceMenuAdapter.setFilterModel(model);
            dropDownMenu.setMenuAdapter(serviceMenuAdapter, 4);
        }

        // This is the first seller request of the screen; later ones come from filters, refresh or
        // paging.
        loadData(true);
    }

    /**
     * Holds the hardware ids chosen in the filter. clearFilterParams empties it, initFooter
     * refills it, and loadData passes it to the presenter.
     */
    Set<Integer> selectedIndexes = new HashSet<>();

    @Override
    public void showHotSellers(DidiHotSellerBean data, boolean clear) {
        // The empty state is shown first. On a clear, the old rows are dropped and the refresh
        // spinner is stopped.
        hideLoading();
        if (clear) {
            items.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }

        // A positive total with an empty page and a zero total both end with a single placeholder
        // row.
        if (data.data.totalCount > 0) {

            if (ListUtils.isListEmptyOrNull(data.data.shopList)) {
                items.add(new RecyclerEmpty("暂无商家,请重新设置筛选条件!"));
                adapter.notifyDataSetChanged();
            } else {
                addItems(data.data.shopList, clear);
                setTotalCount(data.data.totalCount, 7, clear);
            }
        } else {
            items.add(new RecyclerEmpty("暂无商家,请重新设置筛选条件!"));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the selections of the drop-down filter to the search parameters and reloads the list.
     */
    private void initFooter(int status) {
        // Status 3 only closes the menu, leaving the indicator text and isShowing untouched. The
        // parameters are still rebuilt and the list reloaded.
        if (status != 3) {
            dropDownMenu.setPositionIndicatorText(DropDownFilterState.getInstance().indicatorPosition, DropDownFilterState.getInstance().indicatorText);
            dropDownMenu.isShowing = false;
        }
        dropDownMenu.close();

        // clearFilterParams does not remove shopType, so a shopType from launch or from an earlier
        // choice stays until a new service type matches one of the three names below.
        clearFilterParams();

        selectedIndexes.addAll(DropDownFilterState.getInstance().hardwareIds);

        // "附近" and "全部" mean no area restriction, so no area parameter is sent for them.
        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().area) &&
                !"附近".equals(DropDownFilterState.getInstance().area) &&
                !"全部".equals(DropDownFilterState.getInstance().area)) {
            searchParams.put("area", DropDownFilterState.getInstance().area);
        }

        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().shopArea) &&
                !"附近".equals(DropDownFilterState.getInstance().shopArea) &&
                !"全部".equals(DropDownFilterState.getInstance().shopArea)) {
            searchParams.put("shopArea", DropDownFilterState.getInstance().shopArea);
        }

        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().serviceType)) {
            if ("桑拿水疗".equals(DropDownFilterState.getInstance().serviceType)) {
                searchParams.put("shopType", "1");
            }
            if ("推拿按摩".equals(DropDownFilterState.getInstance().serviceType)) {
                searchParams.put("shopType", "2");
            }
            if ("养生浴足".equals(DropDownFilterState.getInstance().serviceType)) {
                searchParams.put("shopType", "3");
            }
        }

        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().sortType)) {
            // Smart sort adds nothing, and since clearFilterParams removed sortType, no sort
            // parameter is sent.
            if ("智能排序".equals(DropDownFilterState.getInstance().sortType)) {
                // smart sort sends no sortType
            }
            if ("好评优先".equals(DropDownFilterState.getInstance().sortType)) {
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
            // Any non-empty commodity type other than "代金券" maps to "1".
            if ("代金券".equals(DropDownFilterState.getInstance().commodityType))
                searchParams.put("commodityType", "2");
            else
                searchParams.put("commodityType", "1");
        }

        if (!TextUtils.isEmpty(DropDownFilterState.getInstance().oilNo)) {
            searchParams.put("oilNo", DropDownFilterState.getInstance().oilNo);
        }

        // loadData sets city again using its own fallback order, so an empty live city name here
        // gets replaced.
        searchParams.put("city", LocationHelper.getInstance().getCityName());
        loadData(true);
    }

    /**
     * Only the filter-driven keys and the hardware ids are removed; shopType, city, coordinates
     * and paging stay.
     */
    private void clearFilterParams() {
        searchParams.remove("area");
        searchParams.remove("shopArea");
        searchParams.remove("sortType");
        searchParams.remove("commodityType");
        searchParams.remove("oilNo");
        selectedIndexes.clear();
    }

    @NonNull
    private FilterSellerItemModel buildFilterModel(SearchHardwareListBean data) {
        FilterSellerItemModel filterSellerItemModel = new FilterSellerItemModel();

        filterSellerItemModel.commodityTypeList = data.data.detail.commodityTypeList;
        filterSellerItemModel.experienceList = data.data.detail.experienceList;
        filterSellerItemModel.shopHardwareList = data.data.detail.shopHardwareList;

        return filterSellerItemModel;
    }

    public Context getContext() {
        // This returns the activity itself, which loadData uses to reach SharedPreferences.
        return this;
    }
}
